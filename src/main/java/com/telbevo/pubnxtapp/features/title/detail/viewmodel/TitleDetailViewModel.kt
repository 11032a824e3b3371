/*
 * Loads a title's detail information and its share data through two injected use cases and exposes
 * the results as LiveData for the screen to observe. getContents raises the loading flag, runs its
 * use case through the inherited processUseCase and posts the result; on failure it posts an empty
 * model plus the exception. getShareData follows the same path without touching the loading flag,
 * and clearShareData empties the share value.
 */
package com.telbevo.pubnxtapp.features.title.detail.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telbevo.pubnxtapp.domain.model.request.GetContentInformationRequestModel
import com.telbevo.pubnxtapp.domain.model.request.GetShareDataRequestModel
import com.telbevo.pubnxtapp.domain.usecase.GetContentInformationUseCase
import com.telbevo.pubnxtapp.domain.usecase.GetShareDataUseCase
import com.telbevo.pubnxtapp.features.title.model.TitleInformationModel
import com.telbevo.pubnxtapp.features.title.story.model.TitleShareDataResponseModel
import com.telbevo.pubnxtapp.features.title.volume.model.VolumeDetailModel
import com.telbevo.pubnxtapp.viewModel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class TitleDetailViewModel @Inject constructor(
    private val getContentInformationUseCase: GetContentInformationUseCase,
    private val getShareDataUseCase: GetShareDataUseCase,
) : BaseViewModel() {

    private val _isLoading: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    var isLoading: LiveData<Boolean> = _isLoading

    private val _titleInformationDetailData: MutableLiveData<TitleInformationModel> by lazy { MutableLiveData<TitleInformationModel>() }
    val titleInformationDetailData: LiveData<TitleInformationModel> = _titleInformationDetailData

    private val _titleVolumeDetailData: VolumeDetailModel by lazy { VolumeDetailModel() }
    /**
     * Reading the lazy delegate in this initializer creates the VolumeDetailModel as soon as the
     * view model is constructed.
     */
    var titleVolumeDetailData: VolumeDetailModel = _titleVolumeDetailData

    /**
     *  シェアデータ取得用LiveData
     */
    private val _shareData: MutableLiveData<TitleShareDataResponseModel> by lazy { MutableLiveData<TitleShareDataResponseModel>() }
    val shareData: LiveData<TitleShareDataResponseModel> = _shareData

    fun getContents(titleId: String) {
        viewModelScope.launch {
            // postValue delivers on the main thread later, so if true and false are both posted
            // before it runs, observers may only see false.
            this@TitleDetailViewModel._isLoading.postValue(true)
            try {
                val requestParameterModel = GetContentInformationRequestModel(
                    titleId = titleId
                )
                processUseCase(getContentInformationUseCase, requestParameterModel) {
                    _titleInformationDetailData.postValue(it)
                }
            } catch (e: Exception) {
                // An empty model is posted so observers still receive a value after a failure.
                _titleInformationDetailData.postValue(TitleInformationModel())
                this@TitleDetailViewModel._exception.postValue(e)
            } finally {
                // Runs after both success and failure, so the loading flag is always lowered.
                this@TitleDetailViewModel._isLoading.postValue(false)
            }
        }

    }

    /**
     * シェアデータを取得
     *
     * @param titleId 対象の作品ID
     */
    fun getShareData(titleId: String) {
        // Unlike getContents, a failure here leaves any earlier share value in place.
        viewModelScope.launch {
            try {
                val requestModel = GetShareDataRequestModel(titleId)
                processUseCase(getShareDataUseCase, requestModel) {
                    _shareData.postValue(it)
                }
            } catch (e: Exception) {
                this@TitleDetailViewModel._exception.postValue(e)
            }
        }
    }

    /**
     * シェアデータをクリア
     *
     */
    fun clearShareData() {
        // Uses setValue rather than postValue, so this must be called on the main thread and takes
        // effect at once.
        _shareData.value = null
    }
}
