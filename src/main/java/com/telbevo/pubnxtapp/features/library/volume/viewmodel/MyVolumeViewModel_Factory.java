/*
 * Constructs MyVolumeViewModel instances. get obtains a MyVolumeRepository from the stored
 * provider and passes it to newInstance, which invokes the constructor. It uses the same
 * repository type as LibraryTopViewModel_Factory.
 */
package com.telbevo.pubnxtapp.features.library.volume.viewmodel;

import com.telbevo.pubnxtapp.features.library.volume.repository.MyVolumeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyVolumeViewModel_Factory implements Factory<MyVolumeViewModel> {
  private final Provider<MyVolumeRepository> myVolumeRepositoryProvider;

  public MyVolumeViewModel_Factory(Provider<MyVolumeRepository> myVolumeRepositoryProvider) {
    this.myVolumeRepositoryProvider = myVolumeRepositoryProvider;
  }

  @Override
  public MyVolumeViewModel get() {
    // A fresh provider lookup happens per call, so sharing of the repository depends only on the
    // provider's scope.
    return newInstance(myVolumeRepositoryProvider.get());
  }

  public static MyVolumeViewModel_Factory create(
      Provider<MyVolumeRepository> myVolumeRepositoryProvider) {
    return new MyVolumeViewModel_Factory(myVolumeRepositoryProvider);
  }

  /**
   * Static helper for building the view model from a repository the caller already has.
   */
  public static MyVolumeViewModel newInstance(MyVolumeRepository myVolumeRepository) {
    return new MyVolumeViewModel(myVolumeRepository);
  }
}
