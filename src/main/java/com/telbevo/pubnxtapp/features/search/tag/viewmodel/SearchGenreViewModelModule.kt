/*
 * Dagger module that supplies a SearchTagViewModel built with a new SearchTagRepository on each
 * request.
 */
package com.telbevo.pubnxtapp.features.search.tag.viewmodel

import com.telbevo.pubnxtapp.features.search.tag.repository.SearchTagRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
class SearchGenreViewModelModule {
    @Provides
    fun provideSearchGenreViewModel(
    ): SearchTagViewModel = SearchTagViewModel(SearchTagRepository())
}
