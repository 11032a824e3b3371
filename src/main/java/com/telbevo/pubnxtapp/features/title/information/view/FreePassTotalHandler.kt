/*
 * Reacts to a new free pass total by updating the fragment's free pass bar and then refreshing the
 * story list in the pager adapter. This only happens when the view model marks the update as
 * DISPLAY.
 */
package com.telbevo.pubnxtapp.features.title.information.view

import com.telbevo.pubnxtapp.common.enums.FreePassUpdateType
import com.telbevo.pubnxtapp.domain.model.FreePassTotalModel
import com.telbevo.pubnxtapp.features.title.information.viewmodel.TitleInformationViewModel

/**
 * freePassTotal の observe 処理
 */
private class FreePassTotalHandler(
    private val viewModel: TitleInformationViewModel,
    private val titleFragment: TitleInformationFragment,
) : (FreePassTotalModel?) -> Unit {
    override fun invoke(freePassTotalModel: FreePassTotalModel?) {
        // Any other update type does nothing here. The update type is still cleared afterwards in
        // every case, so one DISPLAY request produces one refresh. For DISPLAY, the model must be
        // non-null.
        when (viewModel.freePassUpdateType) {
            FreePassUpdateType.DISPLAY -> {
                titleFragment.setFreePassBar(freePassTotalModel!!)
                /**
                 * ページャーフラグメントの無料パスの情報の反映
                 */
                val adapter = titleFragment.binding.viewPager.adapter as TitleListPagerAdapter
                adapter.updateStoryList()
            }
            else -> {}
        }
        // freePassUpdateTypeをクリア
        titleFragment.viewModel.clearFreePassUpdateType()
    }
}
