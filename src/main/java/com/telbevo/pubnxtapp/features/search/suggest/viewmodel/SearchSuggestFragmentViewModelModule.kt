/*
 * Dagger module that builds the suggestion view model with a new SearchSuggestRepository each time
 * it is provided.
 */
package com.telbevo.pubnxtapp.features.search.suggest.viewmodel

import com.telbevo.pubnxtapp.features.search.suggest.repository.SearchSuggestRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Suppress("unused")
@Module
@InstallIn(ViewModelComponent::class)
class SearchSuggestFragmentViewModelModule() {

    @Provides
    fun provideSearchSuggestFragmentViewModel(): SearchSuggestFragmentViewModel {
        return SearchSuggestFragmentViewModel(SearchSuggestRepository())
    }

}
