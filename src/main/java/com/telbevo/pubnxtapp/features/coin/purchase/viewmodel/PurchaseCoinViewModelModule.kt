/*
 * Supplies PurchaseCoinViewModel to Dagger; the provider is unscoped, so every request builds a
 * new one around a new UserInfoRepository.
 */
package com.telbevo.pubnxtapp.features.coin.purchase.viewmodel

import com.telbevo.pubnxtapp.features.userinfo.repository.UserInfoRepository

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
class PurchaseCoinViewModelModule {

    @Provides
    fun providePurchaseCoinViewModel(): PurchaseCoinViewModel =
        PurchaseCoinViewModel(UserInfoRepository())
}
