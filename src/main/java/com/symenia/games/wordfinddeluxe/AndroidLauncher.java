/*
 * Android entry activity that builds the shared game with an ad manager and an analytics tracker.
 * It embeds the game's libGDX view full-screen inside a relative layout. It forwards the
 * activity's pause, resume and destroy events to the ad manager.
 */
package com.symenia.games.wordfinddeluxe;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.symenia.games.wordfinddeluxe.ad.AdInterface;
import com.symenia.games.wordfinddeluxe.ad.AdmobAdManager;
import com.symenia.games.wordfinddeluxe.tracker.GoogleAnalyticsTrackerManager;
import com.symenia.games.wordfinddeluxe.tracker.TrackerInterface;

public class AndroidLauncher extends AndroidApplication {
    private AdInterface adManager;
    private TrackerInterface trackerManager;
    public RelativeLayout layout;
    public View gameView;

    @Override
    public void onCreate (Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Create an AndroidApplicationConfiguration
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        // The wake lock keeps the screen on while the game view is running.
        config.useWakelock = true;

        layout = new RelativeLayout(this);
        // Window features must be requested before setContentView, which runs at the end of this
        // method.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // The lifecycle methods below cast this field back to AdmobAdManager, so it must stay of
        // that type.
        adManager = new AdmobAdManager(this);
        trackerManager = new GoogleAnalyticsTrackerManager("UA-XXXXXXXX-X", this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

        // Hook it all up! This build has no store.
        gameView = initializeForView(new WordFindDeluxeGame(adManager, trackerManager, null), config);

        //The GameView should be added to the layout
        layout.addView(gameView);

        //And finally set it all as content of our Activity
        setContentView(layout);
    }

    /**
     * The ad manager is paused before the game's own pause, and it is destroyed before the
     * activity. On resume it is resumed only after the game, so ads run only while the game is
     * active.
     */
    @Override
    public void onPause() {
        ((AdmobAdManager) adManager).onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((AdmobAdManager) adManager).onResume();
    }

    @Override
    public void onDestroy() {
        ((AdmobAdManager) adManager).onDestroy();
        super.onDestroy();
    }
}
