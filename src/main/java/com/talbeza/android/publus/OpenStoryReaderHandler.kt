/*
 * Opens the reader for the story cached in storyReadingInfoData. It passes that story to the
 * fragment view model's openReaderForStory, along with the fragment's reader-opening and
 * file-download callbacks.
 */
package com.talbeza.android.publus

import com.telbevo.pubnxtapp.features.apiclient.model.Response
import com.telbevo.pubnxtapp.features.viewer.model.StoryReadableModel
import com.telbevo.pubnxtapp.features.viewer.viewModel.EpubReaderViewModel

internal class OpenStoryReaderHandler(
    private val viewModel: EpubReaderViewModel,
    private val fragment: EpubCheckFragment
) : (String?) -> Unit {
    override fun invoke(path: String?) {
        val response =
            viewModel.storyReadingInfoData.value as? Response<StoryReadableModel>
        response?.let {
            // Nothing happens when there is no cached response, or when the response has no data.
            it.data?.let { readableStoryInfoModel ->

                fragment.viewModel.openReaderForStory(
                    readableStoryInfoModel,
                    fragment.openReaderForStory,
                    fragment.downloadFileForStory
                )
            }
        }

    }
}
