/*
 * Declares one method that fills a FavoriteFragment's injected members.
 */
package com.telbevo.pubnxtapp.features.library.favorite.view;

public interface FavoriteFragment_GeneratedInjector {
  void injectFavoriteFragment(FavoriteFragment favoriteFragment);
}
