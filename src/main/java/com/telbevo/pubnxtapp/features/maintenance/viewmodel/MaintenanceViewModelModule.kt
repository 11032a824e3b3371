/*
 * Supplies a MaintenanceViewModel to Dagger, building it with a newly created
 * HomeContentRepository on each request.
 */
package com.telbevo.pubnxtapp.features.maintenance.viewmodel

import com.telbevo.pubnxtapp.features.home.repository.HomeContentRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
class MaintenanceViewModelModule {

    @Provides
    fun provideMaintenanceViewModel(): MaintenanceViewModel {
        val homeContentRepository = HomeContentRepository()
        return MaintenanceViewModel(homeContentRepository)
    }
}
