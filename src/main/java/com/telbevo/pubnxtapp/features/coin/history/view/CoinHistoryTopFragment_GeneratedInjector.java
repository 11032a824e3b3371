/*
 * Lets Hilt fill the injected fields of a CoinHistoryTopFragment it is handed.
 */
package com.telbevo.pubnxtapp.features.coin.history.view;

public interface CoinHistoryTopFragment_GeneratedInjector {
  void injectCoinHistoryTopFragment(CoinHistoryTopFragment coinHistoryTopFragment);
}
