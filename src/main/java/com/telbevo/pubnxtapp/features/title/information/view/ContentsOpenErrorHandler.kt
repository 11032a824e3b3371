/*
 * Handles the content-open error flag by hiding the shared loading dialog and then showing an
 * error dialog with the contents-open-failed message.
 */
package com.telbevo.pubnxtapp.features.title.information.view

import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.features.dialog.view.ErrorMessageDialog
import com.telbevo.pubnxtapp.features.dialog.view.LoadingProgressBarDialog

/**
 * コンテンツオープンエラー時のモーダル処理
 */
private class ContentsOpenErrorHandler(private val titleFragment: TitleInformationFragment) : (Boolean) -> Unit {
    override fun invoke(contentsOpenErrorFlg: Boolean) {
        // A false value does nothing, so clearing the flag neither hides the loading dialog nor
        // shows a dialog.
        if (contentsOpenErrorFlg) {
            LoadingProgressBarDialog.getInstance().hide()
            ErrorMessageDialog.show(
                titleFragment.requireContext(),
                titleFragment.getString(R.string.contents_open_failed)
            )
        }
    }
}
