/*
 * Constructs DeleteUserTokenUseCase around a RealmUserTokenRepository. The provider is saved at
 * construction and left untouched until get(), which pulls a repository from it and hands it to
 * newInstance. The factory keeps no other state.
 */
package com.telbevo.pubnxtapp.domain.usecase;

import com.telbevo.pubnxtapp.common.realm.repository.RealmUserTokenRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteUserTokenUseCase_Factory implements Factory<DeleteUserTokenUseCase> {
  private final Provider<RealmUserTokenRepository> realmUserTokenRepositoryProvider;

  public DeleteUserTokenUseCase_Factory(
      Provider<RealmUserTokenRepository> realmUserTokenRepositoryProvider) {
    this.realmUserTokenRepositoryProvider = realmUserTokenRepositoryProvider;
  }

  @Override
  public DeleteUserTokenUseCase get() {
    // A new use case is built each time, even if the provider returns the same repository.
    return newInstance(realmUserTokenRepositoryProvider.get());
  }

  public static DeleteUserTokenUseCase_Factory create(
      Provider<RealmUserTokenRepository> realmUserTokenRepositoryProvider) {
    return new DeleteUserTokenUseCase_Factory(realmUserTokenRepositoryProvider);
  }

  public static DeleteUserTokenUseCase newInstance(
      RealmUserTokenRepository realmUserTokenRepository) {
    return new DeleteUserTokenUseCase(realmUserTokenRepository);
  }
}
