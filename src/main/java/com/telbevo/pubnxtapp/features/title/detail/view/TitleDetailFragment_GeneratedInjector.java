/*
 * Lets the dependency graph fill in a TitleDetailFragment's injected members.
 */
package com.telbevo.pubnxtapp.features.title.detail.view;

public interface TitleDetailFragment_GeneratedInjector {
  void injectTitleDetailFragment(TitleDetailFragment titleDetailFragment);
}
