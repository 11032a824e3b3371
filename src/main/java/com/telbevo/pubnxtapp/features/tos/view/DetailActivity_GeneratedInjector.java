/*
 * Declares the hook that injects dependencies into a DetailActivity.
 */
package com.telbevo.pubnxtapp.features.tos.view;

public interface DetailActivity_GeneratedInjector {
  void injectDetailActivity(DetailActivity detailActivity);
}
