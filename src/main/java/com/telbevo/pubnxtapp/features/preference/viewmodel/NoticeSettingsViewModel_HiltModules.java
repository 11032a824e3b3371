/*
 * Registers NoticeSettingsViewModel in two class-keyed maps. BindsModule maps the class to the
 * injected instance typed as ViewModel, and KeyModule maps the same class to true to record that
 * the key exists. LazyClassKey keys the entry by class name, so the class is not loaded until it
 * is looked up.
 */
package com.telbevo.pubnxtapp.features.preference.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NoticeSettingsViewModel_HiltModules {
  /**
   * The outer class only groups the two modules and is never instantiated.
   */
  private NoticeSettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(NoticeSettingsViewModel.class)
    public abstract ViewModel binds(NoticeSettingsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(NoticeSettingsViewModel.class)
    public static boolean provide() {
      // Only the presence of the key matters, so the value is always true.
      return true;
    }
  }
}
