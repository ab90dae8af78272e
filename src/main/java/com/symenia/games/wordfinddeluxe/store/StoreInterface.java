/*
 * Declares store operations: setup, buying a product by key, and restoring purchases.
 */
package com.symenia.games.wordfinddeluxe.store;

public interface StoreInterface {

	public void init();

	public void purchaseProduct(String p_productKey);

	public void restorePurchases();
}
