/*
 * Supplies a callback that accepts a title information result and does nothing with it.
 */
package com.telbevo.pubnxtapp.features.title.information.viewmodel

import com.telbevo.pubnxtapp.features.title.model.TitleInformationResultModel

private object EmptyUpdateViewListCallback : (TitleInformationResultModel) -> Unit {
    override fun invoke(title: TitleInformationResultModel) {
        // 何もしない。
    }
}
