/*
 * Shows the Google Play in-app review prompt in two asynchronous steps. requestReviewFlow asks the
 * Play review manager for a ReviewInfo, and on success launchReviewFlow shows the prompt with it.
 * init must be called first to create the lateinit manager. A failed request is only logged by its
 * error code, and nothing is reported back to the caller.
 */
package com.telbevo.pubnxtapp.features.googleplay.review

import android.content.Context

import androidx.appcompat.app.AppCompatActivity

import com.telbevo.pubnxtapp.util.LogUtil
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory

/**
 * Google Playのレビュープロンプト制御&表示用
 */
object ReviewManager {
    private lateinit var reviewManager: com.google.android.play.core.review.ReviewManager

    fun init(context: Context) {
        reviewManager = ReviewManagerFactory.create(context)
    }

    fun requestReviewFlow(activity: AppCompatActivity) {
        val request: Task<ReviewInfo> = reviewManager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // task.result holds the ReviewInfo that the launch needs, so the launch only
                // happens after a successful request.
                launchReviewFlow(activity, task.result)
            } else {
                val reviewErrorCode = (task.exception as ReviewException).errorCode
                LogUtil.e("Request review error = $reviewErrorCode")
            }
        }
    }

    private fun launchReviewFlow(activity: AppCompatActivity, reviewInfo: ReviewInfo) {
        val flow: Task<Void> = reviewManager.launchReviewFlow(activity, reviewInfo)

        // The result of the flow is ignored.
        flow.addOnCompleteListener { }
    }
}
