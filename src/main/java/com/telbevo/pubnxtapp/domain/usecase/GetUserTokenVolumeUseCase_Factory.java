/*
 * Creates GetUserTokenVolumeUseCase objects backed by a RealmUserTokenRepository. The provider
 * captured by the constructor is resolved on every get(), and the resulting repository is handed
 * to newInstance, which constructs the use case.
 */
package com.telbevo.pubnxtapp.domain.usecase;

import com.telbevo.pubnxtapp.common.realm.repository.RealmUserTokenRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUserTokenVolumeUseCase_Factory implements Factory<GetUserTokenVolumeUseCase> {
  private final Provider<RealmUserTokenRepository> realmUserTokenRepositoryProvider;

  public GetUserTokenVolumeUseCase_Factory(
      Provider<RealmUserTokenRepository> realmUserTokenRepositoryProvider) {
    this.realmUserTokenRepositoryProvider = realmUserTokenRepositoryProvider;
  }

  @Override
  public GetUserTokenVolumeUseCase get() {
    return newInstance(realmUserTokenRepositoryProvider.get());
  }

  public static GetUserTokenVolumeUseCase_Factory create(
      Provider<RealmUserTokenRepository> realmUserTokenRepositoryProvider) {
    return new GetUserTokenVolumeUseCase_Factory(realmUserTokenRepositoryProvider);
  }

  /**
   * Also usable directly with an existing repository, with no provider involved.
   */
  public static GetUserTokenVolumeUseCase newInstance(
      RealmUserTokenRepository realmUserTokenRepository) {
    return new GetUserTokenVolumeUseCase(realmUserTokenRepository);
  }
}
