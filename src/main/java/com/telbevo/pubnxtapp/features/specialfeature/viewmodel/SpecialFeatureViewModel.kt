/*
 * Fetches one special feature by id through the use case and publishes a reshaped copy as LiveData
 * for the view. getSpecialFeature starts a coroutine on viewModelScope and hands the request to
 * processUseCase from BaseViewModel. The lambda receives the result and splits its cassettes
 * before posting. Any exception raised there goes to the inherited _exception LiveData, so the
 * view has to observe both.
 */
package com.telbevo.pubnxtapp.features.specialfeature.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telbevo.pubnxtapp.domain.model.request.GetSpecialFeatureRequestModel
import com.telbevo.pubnxtapp.domain.usecase.GetSpecialFeatureUseCase
import com.telbevo.pubnxtapp.features.specialfeature.model.SpecialFeatureContentCassetteModel
import com.telbevo.pubnxtapp.features.specialfeature.model.SpecialFeatureDataModel
import com.telbevo.pubnxtapp.viewModel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class SpecialFeatureViewModel @Inject constructor(private val getSpecialFeatureUseCase: GetSpecialFeatureUseCase) :
    BaseViewModel() {

    private val _specialFeatureListData by lazy { MutableLiveData<SpecialFeatureDataModel>() }
    /**
     * This initializer reads the lazy backing field, so it is created at construction. Only this
     * class can post, through the mutable field.
     */
    val specialFeatureListData: LiveData<SpecialFeatureDataModel> = _specialFeatureListData

    /**
     * 特集詳細(コンテンツカセット)取得
     */
    fun getSpecialFeature(specialFeatureId: String) {
        // The coroutine is tied to the ViewModel and is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            try {
                processUseCase(
                    getSpecialFeatureUseCase,
                    GetSpecialFeatureRequestModel(specialFeatureId)
                ) {
                    // For example, a cassette with 7 titles becomes three cassettes of 3, 3 and 1
                    // titles, each copying dispType, isBottomAd and adImageUrl. A cassette with no
                    // titles produces none. Order follows the source list.
                    val titleCassetteSpecialFeatureContentPageDataModel =
                        ArrayList<SpecialFeatureContentCassetteModel>()
                    // Split each cassette's titles into cassettes of at most three titles
                    it.cassetteList.forEach { cassetteData ->
                        cassetteData.titles.chunked(3).forEach { titleList ->
                            titleCassetteSpecialFeatureContentPageDataModel.add(
                                SpecialFeatureContentCassetteModel(
                                    dispType = cassetteData.dispType,
                                    titles = titleList,
                                    isBottomAd = cassetteData.isBottomAd,
                                    adImageUrl = cassetteData.adImageUrl
                                )
                            )
                        }
                    }
                    // postValue is used so this can run off the main thread. If several posts
                    // happen before the main thread runs, observers get only the last one.
                    _specialFeatureListData.postValue(
                        SpecialFeatureDataModel(
                            specialFeatureId = it.specialFeatureId,
                            specialFeatureName = it.specialFeatureName,
                            bannerImageUrl = it.bannerImageUrl,
                            cassetteList = titleCassetteSpecialFeatureContentPageDataModel.toTypedArray()
                        )
                    )
                }
            } catch (e: Exception) {
                _exception.postValue(e)
            }
        }
    }
}
