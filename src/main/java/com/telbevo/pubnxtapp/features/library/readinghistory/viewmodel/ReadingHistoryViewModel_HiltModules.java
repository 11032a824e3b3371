/*
 * Registers ReadingHistoryViewModel for Hilt's view-model lookup: KeyModule contributes a constant
 * true under ReadingHistoryViewModel's lazy class key, and BindsModule binds the
 * ReadingHistoryViewModel instance as a ViewModel under that same key, tying the marker map and
 * the instance map together.
 */
package com.telbevo.pubnxtapp.features.library.readinghistory.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ReadingHistoryViewModel_HiltModules {
  private ReadingHistoryViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ReadingHistoryViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ReadingHistoryViewModel.class)
    public abstract ViewModel binds(ReadingHistoryViewModel vm);
  }
}
