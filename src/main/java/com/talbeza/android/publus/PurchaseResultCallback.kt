/*
 * Acts on a purchase result code: PAID refetches readable volume info for the volume last stored
 * in the reader view model, PURCHASED and CANNOT_SALE hide the loader and show a data-update
 * dialog, and null or any other code does nothing.
 */
package com.talbeza.android.publus

import com.telbevo.pubnxtapp.features.apiclient.model.Response
import com.telbevo.pubnxtapp.features.dialog.view.DataUpdateDialog
import com.telbevo.pubnxtapp.features.dialog.view.LoadingProgressBarDialog
import com.telbevo.pubnxtapp.features.purchase.model.PurchaseResultModel
import com.telbevo.pubnxtapp.features.title.volume.model.ReadingCheckResultVolumeModel
import com.telbevo.pubnxtapp.features.viewer.viewModel.EpubReaderViewModel

class PurchaseResultCallback(
        private val readerViewModel: EpubReaderViewModel,
        private val epubCheckFragment: EpubCheckFragment
) : (PurchaseResultModel.PurchaseResultCode?) -> Unit {
    override fun invoke(code: PurchaseResultModel.PurchaseResultCode?) {
        when (code) {
            PurchaseResultModel.PurchaseResultCode.PAID -> {
                // Reads the view model's currently stored value rather than a parameter, so if no
                // response or no data has been stored yet, the PAID case does nothing.
                val response: Response<ReadingCheckResultVolumeModel>? = readerViewModel.volumeReadingInfoData.value
                response?.data?.let { data ->
                    readerViewModel.fetchReadableVolumeInfoData(data.titleId, data.volumeNo, false)
                }
            }
            PurchaseResultModel.PurchaseResultCode.PURCHASED, PurchaseResultModel.PurchaseResultCode.CANNOT_SALE -> {
                // Hides the loader first, then opens the dialog with the fragment's context, which
                // requires the fragment to be attached.
                LoadingProgressBarDialog.getInstance().hide()
                with(DataUpdateDialog()) {
                    openDialog(epubCheckFragment.requireContext())
                    // Closing this dialog triggers no further action, because the attached
                    // callback ignores every state.
                    setOnCloseCallback(DialogCloseStateIgnoreCallback)
                }
            }
            else -> {
            }
        }
    }
}
