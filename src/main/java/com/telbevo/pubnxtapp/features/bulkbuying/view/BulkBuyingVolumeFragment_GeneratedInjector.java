/*
 * Declares how BulkBuyingVolumeFragment receives its injected dependencies.
 */
package com.telbevo.pubnxtapp.features.bulkbuying.view;

public interface BulkBuyingVolumeFragment_GeneratedInjector {
  void injectBulkBuyingVolumeFragment(BulkBuyingVolumeFragment bulkBuyingVolumeFragment);
}
