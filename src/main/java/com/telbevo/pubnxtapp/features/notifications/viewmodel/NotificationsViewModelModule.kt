/*
 * Dagger module that supplies a new NotificationsViewModel on each request, because the provider
 * has no scope.
 */
package com.telbevo.pubnxtapp.features.notifications.viewmodel

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
class NotificationsViewModelModule {
    @Provides
    fun provideNotificationsViewModel(): NotificationsViewModel = NotificationsViewModel()
}
