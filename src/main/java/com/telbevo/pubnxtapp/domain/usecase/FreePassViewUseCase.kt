/*
 * Builds the styled free-pass bar text from a FreePassTotalModel. It picks a string resource
 * depending on whether a charge time exists, then parses the formatted text as compact HTML.
 */
package com.telbevo.pubnxtapp.domain.usecase

import android.content.Context
import android.text.Spanned
import androidx.core.text.HtmlCompat
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.domain.model.FreePassTotalModel

class FreePassViewUseCase {

    fun getFreePassBarText(context: Context, freePassTotalModel: FreePassTotalModel): Spanned {
        // A null chargeTime selects the max string with remainCount and rewardLimit. Otherwise
        // getChargeTimeText is added as a third argument. For example, remainCount 2 and
        // rewardLimit 5 fill the first two placeholders either way.
        val freePassStr = if (freePassTotalModel.chargeTime == null) {
            context.getString(R.string.free_pass_bar_max, freePassTotalModel.remainCount, freePassTotalModel.rewardLimit)
        } else {
            context.getString(R.string.free_pass_bar_count, freePassTotalModel.remainCount, freePassTotalModel.rewardLimit, freePassTotalModel.getChargeTimeText)
        }
        // Markup in the formatted resource becomes spans here.
        return HtmlCompat.fromHtml(freePassStr, HtmlCompat.FROM_HTML_MODE_COMPACT)
    }
}
