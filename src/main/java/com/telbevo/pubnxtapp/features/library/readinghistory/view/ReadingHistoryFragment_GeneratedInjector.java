/*
 * Declares one method that fills a ReadingHistoryFragment's injected members.
 */
package com.telbevo.pubnxtapp.features.library.readinghistory.view;

public interface ReadingHistoryFragment_GeneratedInjector {
  void injectReadingHistoryFragment(ReadingHistoryFragment readingHistoryFragment);
}
