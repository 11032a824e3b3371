/*
 * Provides DataStoreDataSource as a singleton, built directly with its no-argument constructor.
 */
package com.telbevo.pubnxtapp.data.local

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DataStoreDataSourceModule {

    @Singleton
    @Provides
    fun provideDataStoreDataSource(): DataStoreDataSource {
        return DataStoreDataSource()
    }
}
