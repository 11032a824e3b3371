/*
 * Loads an image from a URI through Coil's shared image loader, then passes the decoded bitmap to
 * a caller callback before setting it on the view itself. Each request is enqueued asynchronously,
 * so callbacks arrive after the call returns. The second and third variants add a crossfade and a
 * placeholder, and use the error drawable for both failed loads and null data. The third reports
 * each outcome as a WeekImageResponseModel instead of through separate callbacks.
 */
package com.telbevo.pubnxtapp.extensions

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import coil.imageLoader
import coil.request.ImageRequest
import coil.target.Target

/**
 * 画像リソースを単純にビットマップとして取得したい場合はこれ使ってね・・・
 * URLからのダウンロードもできます
 * @param uri 画像リソース
 */
fun ImageView.loadBitmapCustomizable(uri: String, callback: (Bitmap) -> Unit) {
    tag = uri
    // An exception thrown while building or enqueuing is caught and dropped, so no callback fires
    // then.
    runCatching {
        // Only a success target is given, so a failed load updates neither the callback nor the
        // view.
        context.imageLoader.enqueue(
            ImageRequest.Builder(context = context)
                .data(uri)
                .target(
                    onSuccess = {
                        val bitmap = (it as BitmapDrawable).bitmap
                        callback(bitmap)
                        setImageBitmap(bitmap)
                    }
                )
                .build()
        )
    }
}

/**
 * TODO: 上のとコードがほぼ同じなので後々書き直すように
 * @param uri 画像リソース
 */
fun ImageView.loadBitmapCustomizable(uri: String, @DrawableRes drawableResId: Int, @DrawableRes errorResId: Int, onSuccessCallback: (Bitmap) -> Unit, onErrorCallback: () -> Unit) {
    tag = uri
    runCatching {
        // On error the caller is notified first, and the error drawable is set on the view
        // afterwards.
        context.imageLoader.enqueue(
            ImageRequest.Builder(context = context)
                .crossfade(true)
                .placeholder(drawableResId)
                .fallback(errorResId)
                .error(errorResId)
                .data(uri)
                .target(
                    onSuccess = {
                        val bitmap = (it as BitmapDrawable).bitmap
                        onSuccessCallback(bitmap)
                        setImageBitmap(bitmap)
                    },
                    onError = {
                        onErrorCallback()
                        setImageResource(errorResId)
                    }
                )
                .build()
        )
    }
}

/**
 * TODO: 上のとコードがほぼ同じなので後々書き直すように
 * @param uri 画像リソース
 */
fun ImageView.loadWeekBitmapCustomizable(uri: String, @DrawableRes drawableResId: Int, @DrawableRes errorResId: Int, callback: (WeekImageResponseModel) -> Unit) {
    tag = uri
    runCatching {
        context.imageLoader.enqueue(
            ImageRequest.Builder(context = context)
                .crossfade(true)
                .placeholder(drawableResId)
                .fallback(errorResId)
                .error(errorResId)
                .data(uri)
                .target(object : Target {
                    // onStart is empty, so this custom target never shows the placeholder drawable
                    // on the view.
                    override fun onStart(placeholder: Drawable?) {}
                    override fun onError(error: Drawable?) {
                        // On error the bitmap is null; both paths pass false as the second value.
                        callback(WeekImageResponseModel(null, false))
                        setImageResource(errorResId)
                    }
                    override fun onSuccess(result: Drawable) {
                        val bitmap = (result as BitmapDrawable).bitmap
                        callback(WeekImageResponseModel(bitmap, false))
                        setImageBitmap(bitmap)
                    }
                })
                .build()
        )
    }
}
