/*
 * Dagger factory for GetNotificationsHomeUseCase: a NotificationsRepository provider is captured
 * at construction, and get() resolves it and delegates to newInstance, which wraps the repository
 * in a new use case. create is the static entry point that builds the factory from the provider.
 */
package com.telbevo.pubnxtapp.domain.usecase;

import com.telbevo.pubnxtapp.domain.repository.NotificationsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetNotificationsHomeUseCase_Factory implements Factory<GetNotificationsHomeUseCase> {
  private final Provider<NotificationsRepository> notificationsRepositoryProvider;

  public GetNotificationsHomeUseCase_Factory(
      Provider<NotificationsRepository> notificationsRepositoryProvider) {
    this.notificationsRepositoryProvider = notificationsRepositoryProvider;
  }

  @Override
  public GetNotificationsHomeUseCase get() {
    return newInstance(notificationsRepositoryProvider.get());
  }

  public static GetNotificationsHomeUseCase_Factory create(
      Provider<NotificationsRepository> notificationsRepositoryProvider) {
    return new GetNotificationsHomeUseCase_Factory(notificationsRepositoryProvider);
  }

  /**
   * Shared by get() and by code that constructs the use case without going through a provider.
   */
  public static GetNotificationsHomeUseCase newInstance(
      NotificationsRepository notificationsRepository) {
    return new GetNotificationsHomeUseCase(notificationsRepository);
  }
}
