/*
 * Declares one method that fills a HomeFragment's injected members.
 */
package com.telbevo.pubnxtapp.features.home.view;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
