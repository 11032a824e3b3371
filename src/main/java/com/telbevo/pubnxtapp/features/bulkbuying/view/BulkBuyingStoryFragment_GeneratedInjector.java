/*
 * Declares how BulkBuyingStoryFragment receives its injected dependencies.
 */
package com.telbevo.pubnxtapp.features.bulkbuying.view;

public interface BulkBuyingStoryFragment_GeneratedInjector {
  void injectBulkBuyingStoryFragment(BulkBuyingStoryFragment bulkBuyingStoryFragment);
}
