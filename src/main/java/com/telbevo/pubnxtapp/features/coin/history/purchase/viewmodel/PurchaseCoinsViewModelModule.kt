/*
 * Provides a PurchaseCoinsViewModel to Dagger, building it with a new PurchasedCoinsRepository
 * each time the binding is requested.
 */
package com.telbevo.pubnxtapp.features.coin.history.purchase.viewmodel

import com.telbevo.pubnxtapp.features.coin.history.purchase.repository.PurchasedCoinsRepository

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
class PurchaseCoinsViewModelModule {
    @Provides
    fun providePurchaseCoinsViewModel() = PurchaseCoinsViewModel(
        purchasedCoinsRepository = PurchasedCoinsRepository()
    )
}
