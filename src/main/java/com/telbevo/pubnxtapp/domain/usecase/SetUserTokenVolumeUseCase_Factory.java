/*
 * Produces SetUserTokenVolumeUseCase objects that need a LoginRepository and a
 * RealmUserTokenRepository. The constructor stores both providers; get() resolves them, login
 * first, and hands both to newInstance, which calls the use case constructor.
 */
package com.telbevo.pubnxtapp.domain.usecase;

import com.telbevo.pubnxtapp.common.realm.repository.RealmUserTokenRepository;
import com.telbevo.pubnxtapp.features.login.repository.LoginRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetUserTokenVolumeUseCase_Factory implements Factory<SetUserTokenVolumeUseCase> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<RealmUserTokenRepository> realmUserTokenRepositoryProvider;

  public SetUserTokenVolumeUseCase_Factory(Provider<LoginRepository> loginRepositoryProvider,
      Provider<RealmUserTokenRepository> realmUserTokenRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.realmUserTokenRepositoryProvider = realmUserTokenRepositoryProvider;
  }

  @Override
  public SetUserTokenVolumeUseCase get() {
    // Both providers are asked again on every call, so each call builds a new use case with
    // freshly obtained repositories, whether or not those are shared instances.
    return newInstance(loginRepositoryProvider.get(), realmUserTokenRepositoryProvider.get());
  }

  public static SetUserTokenVolumeUseCase_Factory create(
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<RealmUserTokenRepository> realmUserTokenRepositoryProvider) {
    return new SetUserTokenVolumeUseCase_Factory(loginRepositoryProvider, realmUserTokenRepositoryProvider);
  }

  /**
   * Parameter order mirrors the use case constructor, which receives the arguments unchanged.
   */
  public static SetUserTokenVolumeUseCase newInstance(LoginRepository loginRepository,
      RealmUserTokenRepository realmUserTokenRepository) {
    return new SetUserTokenVolumeUseCase(loginRepository, realmUserTokenRepository);
  }
}
