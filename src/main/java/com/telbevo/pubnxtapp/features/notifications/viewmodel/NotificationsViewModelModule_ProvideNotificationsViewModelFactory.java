/*
 * Wraps the provideNotificationsViewModel method of NotificationsViewModelModule as a Dagger
 * Factory. Each get call passes the held module to the static provideNotificationsViewModel, and
 * no result is cached here. create and the constructor build the same factory.
 */
package com.telbevo.pubnxtapp.features.notifications.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationsViewModelModule_ProvideNotificationsViewModelFactory implements Factory<NotificationsViewModel> {
  /**
   * The module whose provider method backs every get call. It is fixed once the factory is built.
   */
  private final NotificationsViewModelModule module;

  public NotificationsViewModelModule_ProvideNotificationsViewModelFactory(
      NotificationsViewModelModule module) {
    this.module = module;
  }

  @Override
  public NotificationsViewModel get() {
    return provideNotificationsViewModel(module);
  }

  public static NotificationsViewModelModule_ProvideNotificationsViewModelFactory create(
      NotificationsViewModelModule module) {
    return new NotificationsViewModelModule_ProvideNotificationsViewModelFactory(module);
  }

  public static NotificationsViewModel provideNotificationsViewModel(
      NotificationsViewModelModule instance) {
    // checkNotNullFromProvides fails fast if the module returns null, so null never reaches an
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationsViewModel());
  }
}
