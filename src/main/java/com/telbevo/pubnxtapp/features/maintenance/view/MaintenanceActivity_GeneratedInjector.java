/*
 * Declares the method a component calls to inject a MaintenanceActivity's dependencies.
 */
package com.telbevo.pubnxtapp.features.maintenance.view;

public interface MaintenanceActivity_GeneratedInjector {
  void injectMaintenanceActivity(MaintenanceActivity maintenanceActivity);
}
