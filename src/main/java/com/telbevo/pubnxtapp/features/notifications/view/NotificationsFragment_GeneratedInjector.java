/*
 * Declares the one method that hands a NotificationsFragment its injected dependencies.
 */
package com.telbevo.pubnxtapp.features.notifications.view;

public interface NotificationsFragment_GeneratedInjector {
  void injectNotificationsFragment(NotificationsFragment notificationsFragment);
}
