/*
 * Opens the system share chooser with a fixed plain-text message that embeds the given title's
 * name, starting it from the supplied context.
 */
package com.telbevo.pubnxtapp.util

import android.content.Context
import androidx.core.app.ShareCompat
import com.telbevo.pubnxtapp.features.title.story.model.TitleShareDataResponseModel

class ShareUtil {
    fun showShareView(shareData: TitleShareDataResponseModel, inContext: Context) {
        // Only titleName is read from shareData, and the rest of the text is constant.
        ShareCompat.IntentBuilder(inContext)
            .setChooserTitle("共有")
            .setText(
                "『${shareData.titleName}』を総合電子書店マンガアプリ「サンプルリーダー」で今すぐ読もう！ #サンプルリーダー\n公式アプリはこちら→https://play.google.com/store/apps/details?id=example.reader&hl=ja&gl=jp"
            )
            .setType("text/plain")
            .startChooser()
    }
}
