/*
 * Creates GetImageUrlHomeUseCase around a NotificationsDetailRepository. The login and my-page
 * image URL use case factories take the same repository type in the same way. get() resolves the
 * stored provider on each call and passes the result to newInstance.
 */
package com.telbevo.pubnxtapp.domain.usecase;

import com.telbevo.pubnxtapp.domain.repository.NotificationsDetailRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetImageUrlHomeUseCase_Factory implements Factory<GetImageUrlHomeUseCase> {
  private final Provider<NotificationsDetailRepository> notificationsDetailRepositoryProvider;

  public GetImageUrlHomeUseCase_Factory(
      Provider<NotificationsDetailRepository> notificationsDetailRepositoryProvider) {
    this.notificationsDetailRepositoryProvider = notificationsDetailRepositoryProvider;
  }

  @Override
  public GetImageUrlHomeUseCase get() {
    // Nothing is cached, so two calls produce two use cases even when the provider returns one
    // repository.
    return newInstance(notificationsDetailRepositoryProvider.get());
  }

  public static GetImageUrlHomeUseCase_Factory create(
      Provider<NotificationsDetailRepository> notificationsDetailRepositoryProvider) {
    return new GetImageUrlHomeUseCase_Factory(notificationsDetailRepositoryProvider);
  }

  public static GetImageUrlHomeUseCase newInstance(
      NotificationsDetailRepository notificationsDetailRepository) {
    return new GetImageUrlHomeUseCase(notificationsDetailRepository);
  }
}
