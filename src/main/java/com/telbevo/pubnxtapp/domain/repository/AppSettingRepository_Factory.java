/*
 * Creates an AppSettingRepository around a DataStoreDataSource taken from the stored provider.
 * create() just wraps the provider, and each get() asks the provider for a data source before
 * calling newInstance.
 */
package com.telbevo.pubnxtapp.domain.repository;

import com.telbevo.pubnxtapp.data.local.DataStoreDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppSettingRepository_Factory implements Factory<AppSettingRepository> {
  private final Provider<DataStoreDataSource> dataSourceProvider;

  public AppSettingRepository_Factory(Provider<DataStoreDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public AppSettingRepository get() {
    // Nothing is cached here, so repeated get() calls each yield a separate repository.
    return newInstance(dataSourceProvider.get());
  }

  public static AppSettingRepository_Factory create(Provider<DataStoreDataSource> dataSourceProvider) {
    return new AppSettingRepository_Factory(dataSourceProvider);
  }

  public static AppSettingRepository newInstance(DataStoreDataSource dataSource) {
    return new AppSettingRepository(dataSource);
  }
}
