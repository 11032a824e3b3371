/*
 * Declares how BulkBuyingRentalStoryFragment receives its injected dependencies.
 */
package com.telbevo.pubnxtapp.features.bulkbuying.view;

public interface BulkBuyingRentalStoryFragment_GeneratedInjector {
  void injectBulkBuyingRentalStoryFragment(BulkBuyingRentalStoryFragment bulkBuyingRentalStoryFragment);
}
