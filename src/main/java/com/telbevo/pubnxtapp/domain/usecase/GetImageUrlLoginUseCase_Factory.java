/*
 * Supplies GetImageUrlLoginUseCase, built from a NotificationsDetailRepository. The factory only
 * holds a provider: create() wraps it without resolving anything, and each get() pulls a
 * repository and passes it to newInstance for a new use case.
 */
package com.telbevo.pubnxtapp.domain.usecase;

import com.telbevo.pubnxtapp.domain.repository.NotificationsDetailRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetImageUrlLoginUseCase_Factory implements Factory<GetImageUrlLoginUseCase> {
  private final Provider<NotificationsDetailRepository> notificationsDetailRepositoryProvider;

  public GetImageUrlLoginUseCase_Factory(
      Provider<NotificationsDetailRepository> notificationsDetailRepositoryProvider) {
    this.notificationsDetailRepositoryProvider = notificationsDetailRepositoryProvider;
  }

  @Override
  public GetImageUrlLoginUseCase get() {
    return newInstance(notificationsDetailRepositoryProvider.get());
  }

  public static GetImageUrlLoginUseCase_Factory create(
      Provider<NotificationsDetailRepository> notificationsDetailRepositoryProvider) {
    return new GetImageUrlLoginUseCase_Factory(notificationsDetailRepositoryProvider);
  }

  /**
   * Lets callers with a repository already in hand build the use case without going through a
   * provider.
   */
  public static GetImageUrlLoginUseCase newInstance(
      NotificationsDetailRepository notificationsDetailRepository) {
    return new GetImageUrlLoginUseCase(notificationsDetailRepository);
  }
}
