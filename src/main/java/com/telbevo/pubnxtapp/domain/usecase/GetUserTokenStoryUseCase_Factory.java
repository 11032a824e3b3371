/*
 * Produces GetUserTokenStoryUseCase instances that depend on a RealmUserTokenRepository. The
 * factory stores the provider and resolves it inside get() for each new use case. Construction
 * goes through newInstance, so direct construction and provider-driven construction follow the
 * same path.
 */
package com.telbevo.pubnxtapp.domain.usecase;

import com.telbevo.pubnxtapp.common.realm.repository.RealmUserTokenRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUserTokenStoryUseCase_Factory implements Factory<GetUserTokenStoryUseCase> {
  private final Provider<RealmUserTokenRepository> realmUserTokenRepositoryProvider;

  public GetUserTokenStoryUseCase_Factory(
      Provider<RealmUserTokenRepository> realmUserTokenRepositoryProvider) {
    this.realmUserTokenRepositoryProvider = realmUserTokenRepositoryProvider;
  }

  @Override
  public GetUserTokenStoryUseCase get() {
    return newInstance(realmUserTokenRepositoryProvider.get());
  }

  /**
   * Static entry point that wraps the given provider in a new factory.
   */
  public static GetUserTokenStoryUseCase_Factory create(
      Provider<RealmUserTokenRepository> realmUserTokenRepositoryProvider) {
    return new GetUserTokenStoryUseCase_Factory(realmUserTokenRepositoryProvider);
  }

  public static GetUserTokenStoryUseCase newInstance(
      RealmUserTokenRepository realmUserTokenRepository) {
    return new GetUserTokenStoryUseCase(realmUserTokenRepository);
  }
}
