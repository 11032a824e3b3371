/*
 * Dagger module with an unscoped provider, so each injection builds a new SearchFragmentViewModel
 * around a new SearchRepository.
 */
package com.telbevo.pubnxtapp.features.search.viewmodel

import com.telbevo.pubnxtapp.features.search.repository.SearchRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
class SearchFragmentViewModelModule {
    @Provides
    fun provideSearchFragmentViewModel() =
        SearchFragmentViewModel(SearchRepository())
}
