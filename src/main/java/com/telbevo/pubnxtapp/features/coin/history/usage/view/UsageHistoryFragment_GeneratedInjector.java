/*
 * Declares the one method a Dagger component calls to inject a UsageHistoryFragment.
 */
package com.telbevo.pubnxtapp.features.coin.history.usage.view;

public interface UsageHistoryFragment_GeneratedInjector {
  void injectUsageHistoryFragment(UsageHistoryFragment usageHistoryFragment);
}
