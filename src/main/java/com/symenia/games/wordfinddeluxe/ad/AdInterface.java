/*
 * Ad operations the game calls: banner visibility, interstitial display, auto-refresh toggling.
 */
package com.symenia.games.wordfinddeluxe.ad;

public interface AdInterface {
    void initialize();
    void showBanner();
    void hideBanner();
    void showInterstitialBanner();
    void startAdAutoRefresh();
    void stopAdAutoRefresh();
}
