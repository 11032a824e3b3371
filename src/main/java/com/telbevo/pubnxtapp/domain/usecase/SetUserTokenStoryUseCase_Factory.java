/*
 * Builds SetUserTokenStoryUseCase objects from three dependencies: an AppSettingRepository, a
 * LoginRepository and a RealmUserTokenRepository. The constructor stores one provider for each.
 * get() resolves all three and passes them to newInstance, which calls the use case constructor
 * with them in that fixed order.
 */
package com.telbevo.pubnxtapp.domain.usecase;

import com.telbevo.pubnxtapp.common.realm.repository.RealmUserTokenRepository;
import com.telbevo.pubnxtapp.domain.repository.AppSettingRepository;
import com.telbevo.pubnxtapp.features.login.repository.LoginRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetUserTokenStoryUseCase_Factory implements Factory<SetUserTokenStoryUseCase> {
  private final Provider<AppSettingRepository> appSettingRepositoryProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<RealmUserTokenRepository> realmUserTokenRepositoryProvider;

  public SetUserTokenStoryUseCase_Factory(
      Provider<AppSettingRepository> appSettingRepositoryProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<RealmUserTokenRepository> realmUserTokenRepositoryProvider) {
    this.appSettingRepositoryProvider = appSettingRepositoryProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.realmUserTokenRepositoryProvider = realmUserTokenRepositoryProvider;
  }

  @Override
  public SetUserTokenStoryUseCase get() {
    // The providers are resolved left to right, so the app setting repository is obtained first
    // and the Realm token repository last. Every call resolves all three again and returns a new
    // use case.
    return newInstance(appSettingRepositoryProvider.get(), loginRepositoryProvider.get(), realmUserTokenRepositoryProvider.get());
  }

  public static SetUserTokenStoryUseCase_Factory create(
      Provider<AppSettingRepository> appSettingRepositoryProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<RealmUserTokenRepository> realmUserTokenRepositoryProvider) {
    return new SetUserTokenStoryUseCase_Factory(appSettingRepositoryProvider, loginRepositoryProvider, realmUserTokenRepositoryProvider);
  }

  /**
   * Arguments are passed positionally to the use case constructor, so this signature must keep
   * that constructor's parameter order.
   */
  public static SetUserTokenStoryUseCase newInstance(AppSettingRepository appSettingRepository,
      LoginRepository loginRepository, RealmUserTokenRepository realmUserTokenRepository) {
    return new SetUserTokenStoryUseCase(appSettingRepository, loginRepository, realmUserTokenRepository);
  }
}
