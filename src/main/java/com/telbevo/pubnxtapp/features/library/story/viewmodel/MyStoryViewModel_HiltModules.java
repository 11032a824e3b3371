/*
 * Registers MyStoryViewModel with Hilt's view-model lookup. BindsModule adds the injected instance
 * to a ViewModel map keyed by its class. KeyModule adds true under the same key to a boolean map
 * that marks the class as available.
 */
package com.telbevo.pubnxtapp.features.library.story.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MyStoryViewModel_HiltModules {
  private MyStoryViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MyStoryViewModel.class)
    public abstract ViewModel binds(MyStoryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MyStoryViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
