/*
 * Forwards each new array of content-cassette models to the adapter's dataUpdate.
 */
package com.telbevo.pubnxtapp.features.home.view

import com.telbevo.pubnxtapp.features.contentcassette.model.ContentCassetteModel
import com.telbevo.pubnxtapp.features.contentcassette.view.ContentCassetteAdapter

internal class ContentCassetteUpdateHandler(
    private val contentCassetteAdapter: ContentCassetteAdapter
) : (Array<ContentCassetteModel>?) -> Unit {
    override fun invoke(models: Array<ContentCassetteModel>?) {
        // The !! makes a null array throw NullPointerException here instead of reaching
        // dataUpdate.
        contentCassetteAdapter.dataUpdate(models!!)
    }
}
