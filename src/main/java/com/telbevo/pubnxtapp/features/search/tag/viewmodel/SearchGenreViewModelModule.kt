/*
 * Dagger module that supplies a SearchTagViewModel built with a new SearchTagRepository on each
 * request.
 */
package com.telbevo.pubnxtapp.features.search.tag.viewmodel

import com.telbevo.pubnxtapp.features.search.tag.repository.SearchTagRepository
import dagger.Module
import dagger.Provides

@Module
class SearchGenreViewModelModule {
    @Provides
    fun provideSearchGenreViewModel(
    ): SearchTagViewModel = SearchTagViewModel(SearchTagRepository())
}
