/*
 * Lets Hilt fill the injected fields of a PurchaseCoinFragment it is handed.
 */
package com.telbevo.pubnxtapp.features.coin.purchase.view;

public interface PurchaseCoinFragment_GeneratedInjector {
  void injectPurchaseCoinFragment(PurchaseCoinFragment purchaseCoinFragment);
}
