/*
 * Reacts to a content-open result: when the flag is true it hides the loading progress dialog and
 * shows an error dialog with the contents-open-failed message, and false does nothing.
 */
package com.talbeza.android.publus

import com.telbevo.pubnxtapp.features.dialog.view.ErrorMessageDialog
import com.telbevo.pubnxtapp.features.dialog.view.LoadingProgressBarDialog
import jp.telbevo.`fun`.R

class ContentsOpenFailedCallback(
        private val epubCheckFragment: EpubCheckFragment
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        if (it) {
            LoadingProgressBarDialog.getInstance().hide()
            // requireContext throws if the fragment is not attached, so this must run while it is.
            ErrorMessageDialog.show(
                    epubCheckFragment.requireContext(), epubCheckFragment.getString(R.string.contents_open_failed)
            )
        }
    }
}
