/*
 * Dagger module that builds the view model with a new SearchResultsRepository on each call.
 */
package com.telbevo.pubnxtapp.features.search.result.viewmodel

import com.telbevo.pubnxtapp.features.search.result.repository.SearchResultsRepository

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
class SearchResultsFragmentViewModelModule {

    @Provides
    fun provideSearchResultsFragmentViewModel(): SearchResultsFragmentViewModel {
        return SearchResultsFragmentViewModel(SearchResultsRepository())
    }
}
