/*
 * Declares the one method a Dagger component calls to inject a LimitedTimeCoinsFragment.
 */
package com.telbevo.pubnxtapp.features.coin.history.limitedtime.view;

public interface LimitedTimeCoinsFragment_GeneratedInjector {
  void injectLimitedTimeCoinsFragment(LimitedTimeCoinsFragment limitedTimeCoinsFragment);
}
