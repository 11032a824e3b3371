/*
 * Acts as a callback that ignores the notification model it gets and posts the login use case's
 * explanation image and explanation banner to the view model.
 */
package com.telbevo.pubnxtapp.features.login.viewmodel

import com.telbevo.pubnxtapp.features.notifications.model.NotificationsDetailModel

/**
 * ＜概要＞
 * ログインメリット項目取得クラス
 *
 * ＜詳細＞
 * 説明画像・帯画像を取得してLiveDataにセットする
 */
internal class LoginViewModelLoginMeritListener(
    private val viewModel: LoginViewModel
) : (NotificationsDetailModel) -> Unit {
    override fun invoke(model: NotificationsDetailModel) {
        // postValue allows this to run on a background thread.
        viewModel._explanationImage.postValue(viewModel.getImageUrlLoginUseCase.getExplanation())
        viewModel._explanationBanner.postValue(viewModel.getImageUrlLoginUseCase.getExplanationBanner())
    }
}
