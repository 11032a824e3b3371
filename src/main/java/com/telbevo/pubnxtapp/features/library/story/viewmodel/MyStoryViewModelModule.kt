/*
 * Dagger module that builds MyStoryViewModel with a new MyStoryRepository.
 */
package com.telbevo.pubnxtapp.features.library.story.viewmodel

import com.telbevo.pubnxtapp.features.library.story.repository.MyStoryRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
class MyStoryViewModelModule {

    /**
     * Unscoped, so each injection creates new instances.
     */
    @Provides
    fun provideMyStoryViewModel(): MyStoryViewModel {
        return MyStoryViewModel(MyStoryRepository())
    }
}
