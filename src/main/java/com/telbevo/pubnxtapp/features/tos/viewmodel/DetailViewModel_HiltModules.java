/*
 * Registers DetailViewModel in Hilt's ViewModel map under a lazy class key, using two modules.
 * BindsModule exposes the view model as a ViewModel, and KeyModule records that the key exists.
 */
package com.telbevo.pubnxtapp.features.tos.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DetailViewModel_HiltModules {

  private DetailViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(DetailViewModel.class)
    public abstract ViewModel binds(DetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(DetailViewModel.class)
    public static boolean provide() {
      // The constant true is only a marker; what counts is that the key is present.
      return true;
    }
  }
}
