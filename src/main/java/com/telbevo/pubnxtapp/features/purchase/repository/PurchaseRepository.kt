/*
 * Serves volume purchases, story purchases and story rentals, but every method ignores its request
 * and throws PurchaseNotAllowedException, so callers only ever get the failure path.
 */
package com.telbevo.pubnxtapp.features.purchase.repository

import com.telbevo.pubnxtapp.PubnxtApplication
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.common.error.repository.PurchaseNotAllowedException
import com.telbevo.pubnxtapp.features.purchase.model.PurchaseResultModel
import com.telbevo.pubnxtapp.features.purchase.model.RequestPurchaseStoryModel
import com.telbevo.pubnxtapp.features.purchase.model.RequestPurchaseVolumeModel
import java.io.IOException
import javax.inject.Inject

class PurchaseRepository @Inject constructor() {

    /**
     * Because throw has type Nothing, it satisfies the PurchaseResultModel return type. The error
     * carries the code USER_ERROR and an IOException whose message comes from the app context's
     * string resources, so appContext must already be set when this runs.
     */
    fun postPurchaseVolume(request: RequestPurchaseVolumeModel): PurchaseResultModel =
        throw PurchaseNotAllowedException(
            "USER_ERROR",
            IOException(PubnxtApplication.appContext.getString(R.string.new_purchase_not_allowed))
        )

    fun postPurchaseStories(request: RequestPurchaseStoryModel): PurchaseResultModel =
        throw PurchaseNotAllowedException(
            "USER_ERROR",
            IOException(PubnxtApplication.appContext.getString(R.string.new_purchase_not_allowed))
        )

    fun postRentalStories(request: RequestPurchaseStoryModel): PurchaseResultModel =
        throw PurchaseNotAllowedException(
            "USER_ERROR",
            IOException(PubnxtApplication.appContext.getString(R.string.new_purchase_not_allowed))
        )
}
