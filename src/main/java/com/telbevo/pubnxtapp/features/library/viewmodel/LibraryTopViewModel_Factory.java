/*
 * Creates LibraryTopViewModel instances. Its dependency is the MyVolumeRepository from the volume
 * package, not a repository of its own. get fetches that repository from the provider and passes
 * it to newInstance.
 */
package com.telbevo.pubnxtapp.features.library.viewmodel;

import com.telbevo.pubnxtapp.features.library.volume.repository.MyVolumeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LibraryTopViewModel_Factory implements Factory<LibraryTopViewModel> {
  private final Provider<MyVolumeRepository> myVolumeRepositoryProvider;

  public LibraryTopViewModel_Factory(Provider<MyVolumeRepository> myVolumeRepositoryProvider) {
    this.myVolumeRepositoryProvider = myVolumeRepositoryProvider;
  }

  @Override
  public LibraryTopViewModel get() {
    // The provider is asked each time, so whether the same repository is reused depends only on
    // its scope.
    return newInstance(myVolumeRepositoryProvider.get());
  }

  public static LibraryTopViewModel_Factory create(
      Provider<MyVolumeRepository> myVolumeRepositoryProvider) {
    return new LibraryTopViewModel_Factory(myVolumeRepositoryProvider);
  }

  /**
   * Lets callers construct the view model directly from a repository they already hold.
   */
  public static LibraryTopViewModel newInstance(MyVolumeRepository myVolumeRepository) {
    return new LibraryTopViewModel(myVolumeRepository);
  }
}
