/*
 * Deferred action that posts a video update with the stored log id and the error's numeric code,
 * which is null when there is no error. It also passes a callback that closes the dialog.
 */
package com.telbevo.pubnxtapp.features.dialog.purchasecontent.view

import com.telbevo.pubnxtapp.features.dialog.purchasecontent.viewmodel.DuringChargeViewModel
import jp.fluct.fluctsdk.FluctErrorCode

class MovieCmUpdateAction(
    private val model: DuringChargeViewModel,
    private val movieCmLogId: Int?,
    private val errorCode: FluctErrorCode?,
    private val dialog: DuringChargeDialog
) : () -> Unit {
    override fun invoke() {
        model.postMovieCmUpdate(
            movieCmLogId,
            errorCode?.code,
            CloseDialogAfterErrorAction(dialog)
        )
    }
}
