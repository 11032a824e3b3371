/*
 * Builds MyStoryViewModel objects for Dagger. get pulls a MyStoryRepository from the stored
 * provider and hands it to newInstance, which calls the constructor directly.
 */
package com.telbevo.pubnxtapp.features.library.story.viewmodel;

import com.telbevo.pubnxtapp.features.library.story.repository.MyStoryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyStoryViewModel_Factory implements Factory<MyStoryViewModel> {
  private final Provider<MyStoryRepository> myStoryRepositoryProvider;

  public MyStoryViewModel_Factory(Provider<MyStoryRepository> myStoryRepositoryProvider) {
    this.myStoryRepositoryProvider = myStoryRepositoryProvider;
  }

  @Override
  public MyStoryViewModel get() {
    // A repository is requested on every call, so whether view models share one depends only on
    // how that provider is scoped.
    return newInstance(myStoryRepositoryProvider.get());
  }

  public static MyStoryViewModel_Factory create(
      Provider<MyStoryRepository> myStoryRepositoryProvider) {
    return new MyStoryViewModel_Factory(myStoryRepositoryProvider);
  }

  /**
   * Static so callers can build the view model with an existing repository, without going through
   * a provider.
   */
  public static MyStoryViewModel newInstance(MyStoryRepository myStoryRepository) {
    return new MyStoryViewModel(myStoryRepository);
  }
}
