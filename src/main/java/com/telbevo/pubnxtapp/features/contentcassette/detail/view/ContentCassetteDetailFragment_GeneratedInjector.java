/*
 * Lets Hilt fill the injected fields of a ContentCassetteDetailFragment it is given.
 */
package com.telbevo.pubnxtapp.features.contentcassette.detail.view;

public interface ContentCassetteDetailFragment_GeneratedInjector {
  void injectContentCassetteDetailFragment(ContentCassetteDetailFragment contentCassetteDetailFragment);
}
