/*
 * Provides DataStoreDataSource as a singleton, built directly with its no-argument constructor.
 */
package com.telbevo.pubnxtapp.data.local

import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object DataStoreDataSourceModule {

    @Singleton
    @Provides
    fun provideDataStoreDataSource(): DataStoreDataSource {
        return DataStoreDataSource()
    }
}
