/*
 * Creates GetTelbeVoUserIdUseCase on top of a RealmTelbeVoUserInfoRepository. create() and the
 * public constructor both just keep the provider. get() asks the provider for a repository each
 * time and passes it to newInstance, which calls the use case constructor.
 */
package com.telbevo.pubnxtapp.domain.usecase;

import com.telbevo.pubnxtapp.common.realm.repository.RealmTelbeVoUserInfoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetTelbeVoUserIdUseCase_Factory implements Factory<GetTelbeVoUserIdUseCase> {
  private final Provider<RealmTelbeVoUserInfoRepository> realmTelbeVoUserInfoRepositoryProvider;

  public GetTelbeVoUserIdUseCase_Factory(
      Provider<RealmTelbeVoUserInfoRepository> realmTelbeVoUserInfoRepositoryProvider) {
    // Only the field is assigned here. A null provider would surface later, as a
    // NullPointerException inside get().
    this.realmTelbeVoUserInfoRepositoryProvider = realmTelbeVoUserInfoRepositoryProvider;
  }

  @Override
  public GetTelbeVoUserIdUseCase get() {
    return newInstance(realmTelbeVoUserInfoRepositoryProvider.get());
  }

  public static GetTelbeVoUserIdUseCase_Factory create(
      Provider<RealmTelbeVoUserInfoRepository> realmTelbeVoUserInfoRepositoryProvider) {
    return new GetTelbeVoUserIdUseCase_Factory(realmTelbeVoUserInfoRepositoryProvider);
  }

  public static GetTelbeVoUserIdUseCase newInstance(
      RealmTelbeVoUserInfoRepository realmTelbeVoUserInfoRepository) {
    return new GetTelbeVoUserIdUseCase(realmTelbeVoUserInfoRepository);
  }
}
