/*
 * Constructs GetImageUrlMyPageUseCase from a NotificationsDetailRepository obtained through the
 * stored provider. Nothing is resolved when the factory is created, and get() requests a
 * repository each time and builds a new use case through newInstance.
 */
package com.telbevo.pubnxtapp.domain.usecase;

import com.telbevo.pubnxtapp.domain.repository.NotificationsDetailRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetImageUrlMyPageUseCase_Factory implements Factory<GetImageUrlMyPageUseCase> {
  private final Provider<NotificationsDetailRepository> notificationsDetailRepositoryProvider;

  public GetImageUrlMyPageUseCase_Factory(
      Provider<NotificationsDetailRepository> notificationsDetailRepositoryProvider) {
    this.notificationsDetailRepositoryProvider = notificationsDetailRepositoryProvider;
  }

  @Override
  public GetImageUrlMyPageUseCase get() {
    // Whether the repository is shared across use cases depends on the provider's binding.
    // NotificationsDetailRepository_Factory itself returns a new repository on each get().
    return newInstance(notificationsDetailRepositoryProvider.get());
  }

  public static GetImageUrlMyPageUseCase_Factory create(
      Provider<NotificationsDetailRepository> notificationsDetailRepositoryProvider) {
    return new GetImageUrlMyPageUseCase_Factory(notificationsDetailRepositoryProvider);
  }

  public static GetImageUrlMyPageUseCase newInstance(
      NotificationsDetailRepository notificationsDetailRepository) {
    return new GetImageUrlMyPageUseCase(notificationsDetailRepository);
  }
}
