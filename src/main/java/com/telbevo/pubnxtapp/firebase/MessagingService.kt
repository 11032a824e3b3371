/*
 * Receives Firebase Cloud Messaging pushes and new registration tokens. Each incoming message is
 * first offered to Braze, and only messages Braze does not handle reach sendNotification.
 * sendNotification builds a notification from the payload's title, body and channel, may load an
 * image for the large icon with Coil, and then passes the builder to showNotice. showNotice
 * attaches a one-shot PendingIntent that opens the app from SplashActivity and posts the notification.
 * onNewToken passes new tokens to Braze when Braze's configuration allows automatic registration.
 */
package com.telbevo.pubnxtapp.firebase

import android.app.ActivityOptions
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import coil.Coil
import coil.request.ImageRequest
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.features.splash.view.SplashActivity
import com.telbevo.pubnxtapp.util.LogUtil
import com.braze.Braze
import com.braze.configuration.BrazeConfigurationProvider
import com.braze.push.BrazeFirebaseMessagingService
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Braze以外のペイロードが存在した場合にはハンドルする

        val applicationContext = this.applicationContext
        // ブレイズDPRは除外, それ以外を表示させる
        if (!BrazeFirebaseMessagingService.handleBrazeRemoteMessage(
                applicationContext,
                remoteMessage,
            )
        ) {
            // Runs only when handleBrazeRemoteMessage returns false.
            sendNotification(remoteMessage)
        }
    }

    private fun sendNotification(message: RemoteMessage) {
        val title = message.notification?.title
        val body = message.notification?.body
        val channel = message.notification?.channelId
        val bigTextStyle = NotificationCompat.InboxStyle()

        if (body != null && body.isNotEmpty()) {
            body.split("\n").forEach {
                bigTextStyle.addLine(it)
            }
        }

        // A channel named in the message takes priority. When it is null or empty, API 26 and
        // later use NOTIFICATION_CHANNEL_ID, and older versions use an empty string, which
        // pre-channel Android ignores.
        val channelId = if (channel.isNullOrEmpty()) {
            when {
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) -> {
                    NOTIFICATION_CHANNEL_ID
                }

                else -> {
                    ""
                }
            }
        } else {
            channel
        }

        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder =
            NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.ic_app_notifcation)
                .setColor(ContextCompat.getColor(this, R.color.brand_color))
                .setContentTitle(title)
                .setContentText(body)
                .setSound(defaultSoundUri)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setStyle(bigTextStyle)

        // imageUrlがnullの場合は、ローディングせずにshowNoticeを呼び出す
        when (message.notification?.imageUrl != null) {
            true -> {
                // Loads the image in a fresh CoroutineScope on the main dispatcher. Success and
                // failure both end in showNotice, so a failed download only leaves out the large
                // icon.
                CoroutineScope(Dispatchers.Main).launch {
                    runCatching {
                        // ローディング開始
                        val imageLoader = Coil.imageLoader(application)
                        val request = ImageRequest.Builder(application)
                            .data(message.notification?.imageUrl)
                            .build()
                        (imageLoader.execute(request)).drawable
                    }.onSuccess {
                        // A null drawable leaves the large icon unset. Otherwise the bitmap takes
                        // the drawable's intrinsic width and height.
                        val bitmap = it?.toBitmap(it.intrinsicWidth, it.intrinsicHeight)
                        bitmap?.let(notificationBuilder::setLargeIcon)
                        showNotice(notificationBuilder)
                    }.onFailure {
                        // Falls back to a fixed text when the exception has no localized message.
                        LogUtil.e(it.localizedMessage ?: "image load error")
                        showNotice(notificationBuilder)
                    }
                }
            }

            false -> {
                showNotice(notificationBuilder)
            }
        }
    }

    private fun showNotice(notificationBuilder: NotificationCompat.Builder) {
        val restartIntent = Intent(
            applicationContext,
            SplashActivity::class.java,
        ).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // Setting a different action each time, such as "1700000000000", makes every Intent
            // distinct. That way PendingIntent.getActivity with request code 0 does not match and
            // reuse an earlier notification's intent.
            action = System.currentTimeMillis().toString()
        }

        val paOption = ActivityOptions.makeBasic()
        // setPendingIntentBackgroundActivityStartMode exists only from API 34, so older versions
        // pass the basic options bundle unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            paOption.setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED)
        }

        val pendingIntent = PendingIntent.getActivity(
            applicationContext,
            0,
            restartIntent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE,
            paOption.toBundle(),
        )

        notificationBuilder.setContentIntent(pendingIntent)

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The ID comes from a random UUID's hash, so each push is normally posted as its own
        // notification instead of replacing an earlier one.
        notificationManager.notify((UUID.randomUUID()).hashCode(), notificationBuilder.build())
    }

    companion object {
        private const val NOTIFICATION_CHANNEL_ID = "notify_info_channel"
    }

    // Brazeの設定で自動登録が有効な場合のみ、新しいトークンをBrazeに登録する
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // An empty token returns early without contacting Braze.
        if (token.isEmpty()) {
            LogUtil.e("No configured API key, not registering token in onNewToken. Token: $token")
            return
        }

        // Registration goes ahead only when Braze's configuration enables automatic onNewToken
        // registration; otherwise the token is logged as skipped.
        if (!BrazeConfigurationProvider(this).isFirebaseMessagingServiceOnNewTokenRegistrationEnabled) {
            LogUtil.e("Automatic FirebaseMessagingService.OnNewToken() registration disabled, not registering token")
            return
        }
        LogUtil.v("Registering Firebase push token in onNewToken.")
        Braze.getInstance(applicationContext).registeredPushToken = token
    }
}
