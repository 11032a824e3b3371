/*
 * Base for use cases that fetch one fixed notification detail and parse its infoContents JSON with
 * Moshi into a LoginMeritModel. The parsed model is kept in loginMeritModel for subclass getters.
 * Invoke always stores a model: missing or unparsable JSON yields a default-constructed
 * LoginMeritModel. It returns the raw notification detail as a success.
 */
package com.telbevo.pubnxtapp.domain.usecase

import com.telbevo.pubnxtapp.domain.model.LoginMeritModel
import com.telbevo.pubnxtapp.domain.repository.NotificationsDetailRepository
import com.telbevo.pubnxtapp.features.notifications.model.NotificationsDetailModel
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * Get Login Merit.
 *
 * @param notificationsDetailRepository
 */
abstract class GetLoginMeritUseCase constructor(
    private val notificationsDetailRepository: NotificationsDetailRepository
) : UseCase<NotificationsDetailModel> {

    lateinit var loginMeritModel: LoginMeritModel

    /**
     * Use Case有効化
     *
     * @return Result<NotificationsDetailModel>
     */
    override suspend operator fun invoke(): Result<NotificationsDetailModel> {
        // お知らせ詳細情報を取得する。
        val notificationsDetailModel = fetchDataFromRepository()

        val infoContents = notificationsDetailModel.infoContents

        val detailModel = if (infoContents != null) {
            try {
                // お知らせDetailから、メリット情報を取得して、設定する。
                Moshi.Builder()
                    .addLast(KotlinJsonAdapterFactory())
                    .build()
                    .adapter(LoginMeritModel::class.java).fromJson(infoContents)
            } catch (e: Throwable) {
                // Any parse failure, including malformed JSON or a type mismatch, is swallowed, so
                // a bad notification body falls back to defaults instead of failing invoke.
                null
            }
        } else {
            null
        }

        loginMeritModel = detailModel ?: LoginMeritModel()

        return Result.Success(notificationsDetailModel)
    }

    /**
     * データ取得処理
     *
     * @return NotificationsDetailModel
     */
    private suspend fun fetchDataFromRepository(): NotificationsDetailModel {
        // Always requests the same notification ID, so every subclass reads the same merit data.
        return notificationsDetailRepository.getNotificationDetail(430)
    }

}
