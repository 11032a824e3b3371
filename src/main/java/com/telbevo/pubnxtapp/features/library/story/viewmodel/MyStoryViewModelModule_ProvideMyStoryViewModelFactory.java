/*
 * Wraps the module's provideMyStoryViewModel method as a Factory, so the graph can request a
 * MyStoryViewModel on demand. Each get call asks the stored module again, so this class keeps no
 * instance of its own.
 */
package com.telbevo.pubnxtapp.features.library.story.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyStoryViewModelModule_ProvideMyStoryViewModelFactory implements Factory<MyStoryViewModel> {
  private final MyStoryViewModelModule module;

  public MyStoryViewModelModule_ProvideMyStoryViewModelFactory(MyStoryViewModelModule module) {
    this.module = module;
  }

  @Override
  public MyStoryViewModel get() {
    return provideMyStoryViewModel(module);
  }

  public static MyStoryViewModelModule_ProvideMyStoryViewModelFactory create(
      MyStoryViewModelModule module) {
    return new MyStoryViewModelModule_ProvideMyStoryViewModelFactory(module);
  }

  public static MyStoryViewModel provideMyStoryViewModel(MyStoryViewModelModule instance) {
    // Throws at once if the module returns null, because a provides method must not yield null.
    return Preconditions.checkNotNullFromProvides(instance.provideMyStoryViewModel());
  }
}
