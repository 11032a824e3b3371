/*
 * Declares the one method a Dagger component calls to inject a PurchaseCoinsFragment.
 */
package com.telbevo.pubnxtapp.features.coin.history.purchase.view;

public interface PurchaseCoinsFragment_GeneratedInjector {
  void injectPurchaseCoinsFragment(PurchaseCoinsFragment purchaseCoinsFragment);
}
