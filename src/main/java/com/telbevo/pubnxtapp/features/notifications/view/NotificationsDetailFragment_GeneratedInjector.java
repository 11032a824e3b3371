/*
 * Declares the one method that hands a NotificationsDetailFragment its injected dependencies.
 */
package com.telbevo.pubnxtapp.features.notifications.view;

public interface NotificationsDetailFragment_GeneratedInjector {
  void injectNotificationsDetailFragment(NotificationsDetailFragment notificationsDetailFragment);
}
