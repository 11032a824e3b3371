/*
 * Provides the search-history view model to Dagger and builds it with a new
 * SearchHistoryRepository on every request, since no scope is declared.
 */
package com.telbevo.pubnxtapp.features.search.history.viewmodel

import com.telbevo.pubnxtapp.features.search.history.repository.SearchHistoryRepository

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
class SearchHistoryFragmentViewModelModule {

    @Provides
    fun provideSearchHistoryFragmentViewModel() =
        SearchHistoryFragmentViewModel(SearchHistoryRepository())


}
