/*
 * Lets the dependency graph fill in a TitleInformationFragment's injected members.
 */
package com.telbevo.pubnxtapp.features.title.information.view;

public interface TitleInformationFragment_GeneratedInjector {
  void injectTitleInformationFragment(TitleInformationFragment titleInformationFragment);
}
