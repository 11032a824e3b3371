/*
 * Loads a volume's price from the title volume repository on the IO dispatcher and posts its data
 * field, or posts an error model on failure. The returned Job lets callers cancel or await the
 * request.
 */
package com.telbevo.pubnxtapp.features.viewer.viewModel

import androidx.lifecycle.viewModelScope
import com.telbevo.pubnxtapp.common.error.model.ErrorResultModel
import com.telbevo.pubnxtapp.features.title.volume.repository.TitleVolumeListRepository
import com.telbevo.pubnxtapp.util.LogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** ボリュームの価格を取得してDataに入れる */
fun EpubReaderViewModel.loadPurchaseVolumePrice(titleId: String, volumeNumber: String) =
    viewModelScope.launch(Dispatchers.IO) {
        runCatching {
            val repository = TitleVolumeListRepository()
            // The whole response is the runCatching result, and only its data is published.
            repository.getTitleVolumePrice(titleId, volumeNumber)
        }.onSuccess { result ->
            _volumePriceInfoData.postValue(result.data)
        }.onFailure { exception ->
            LogUtil.e("Error Response, getVolumePrice: ${exception.message}")
            _errorCode.postValue(ErrorResultModel(exception.message ?: "", exception.cause?.message ?: ""))
        }
    }
