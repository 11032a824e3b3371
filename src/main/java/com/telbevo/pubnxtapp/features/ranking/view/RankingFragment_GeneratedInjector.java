/*
 * Declares the one method that hands a RankingFragment its injected dependencies.
 */
package com.telbevo.pubnxtapp.features.ranking.view;

public interface RankingFragment_GeneratedInjector {
  void injectRankingFragment(RankingFragment rankingFragment);
}
