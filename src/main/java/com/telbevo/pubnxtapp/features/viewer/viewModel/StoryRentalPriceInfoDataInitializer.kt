/*
 * Creates a new, empty MutableLiveData for StoryRentalPriceModel. It holds no value until
 * something sets or posts one.
 */
package com.telbevo.pubnxtapp.features.viewer.viewModel

import androidx.lifecycle.MutableLiveData

import com.telbevo.pubnxtapp.features.title.story.model.StoryRentalPriceModel

private object StoryRentalPriceInfoDataInitializer : () -> MutableLiveData<StoryRentalPriceModel> {
    override fun invoke(): MutableLiveData<StoryRentalPriceModel> {
        return MutableLiveData()
    }
}
