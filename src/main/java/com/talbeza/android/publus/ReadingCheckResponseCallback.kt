/*
 * Handles a reading-check response: a null response is ignored, an OK result starts the EPUB check
 * for the returned title and volume, and any other result runs the end-of-sale process.
 */
package com.talbeza.android.publus

import com.telbevo.pubnxtapp.features.apiclient.model.Response
import com.telbevo.pubnxtapp.features.title.volume.model.ReadingCheckResultVolumeModel
import com.telbevo.pubnxtapp.features.viewer.viewModel.EpubReaderViewModel

class ReadingCheckResponseCallback(
        private val readerViewModel: EpubReaderViewModel,
        private val epubCheckFragment: EpubCheckFragment
) : (Response<ReadingCheckResultVolumeModel>?) -> Unit {
    override fun invoke(it: Response<ReadingCheckResultVolumeModel>?) {
        it?.let {
            if (it.result == "OK") {
                // An OK result must carry data or the !! throws, and an empty titleId skips the
                // check without any message.
                if (it.data!!.titleId.isNotEmpty()) {
                    readerViewModel.checkEpub(it.data.titleId, it.data.volumeNo, it.data.sampleFlg, 0, 2)
                }
            } else {
                epubCheckFragment.executeEndOfSaleProcess()
            }
        }
    }
}
