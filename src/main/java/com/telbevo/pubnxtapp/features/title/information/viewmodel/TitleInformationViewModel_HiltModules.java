/*
 * Registers TitleInformationViewModel in Hilt's ViewModel map. BindsModule maps the class key to
 * the injected instance, and KeyModule adds a true entry under the same key to mark the class as
 * injectable.
 */
package com.telbevo.pubnxtapp.features.title.information.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TitleInformationViewModel_HiltModules {
  private TitleInformationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds has no body, because Dagger uses the parameter instance as the map value.
     */
    @Binds
    @IntoMap
    @LazyClassKey(TitleInformationViewModel.class)
    public abstract ViewModel binds(TitleInformationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TitleInformationViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
