/*
 * Produces GetNotificationsDetailUseCase objects that depend on a NotificationsDetailRepository.
 * The factory holds only a provider; get() asks it for a repository each time and passes the
 * repository to newInstance, so every get() builds a fresh use case around whatever the provider
 * returns.
 */
package com.telbevo.pubnxtapp.domain.usecase;

import com.telbevo.pubnxtapp.domain.repository.NotificationsDetailRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetNotificationsDetailUseCase_Factory implements Factory<GetNotificationsDetailUseCase> {
  private final Provider<NotificationsDetailRepository> notificationsDetailRepositoryProvider;

  /**
   * Storing the provider instead of a repository means no repository is requested when the factory
   * is built, only when get() is called.
   */
  public GetNotificationsDetailUseCase_Factory(
      Provider<NotificationsDetailRepository> notificationsDetailRepositoryProvider) {
    this.notificationsDetailRepositoryProvider = notificationsDetailRepositoryProvider;
  }

  @Override
  public GetNotificationsDetailUseCase get() {
    return newInstance(notificationsDetailRepositoryProvider.get());
  }

  public static GetNotificationsDetailUseCase_Factory create(
      Provider<NotificationsDetailRepository> notificationsDetailRepositoryProvider) {
    return new GetNotificationsDetailUseCase_Factory(notificationsDetailRepositoryProvider);
  }

  public static GetNotificationsDetailUseCase newInstance(
      NotificationsDetailRepository notificationsDetailRepository) {
    return new GetNotificationsDetailUseCase(notificationsDetailRepository);
  }
}
