/*
 * Shows the splash screen for at least two seconds before opening the main screen. onCreate
 * records the start time and observes the view model. On the first launch it requests the ad id
 * and saves the first-run flag, then starts initialisation and migration. Device info triggers a
 * delayed switch to MainActivity, and a migration error opens the finish dialog instead.
 */
package com.telbevo.pubnxtapp.features.splash.view

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.telbevo.pubnxtapp.MainActivity
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.common.event.SingleEvent
import com.telbevo.pubnxtapp.databinding.ActivitySplashBinding
import com.telbevo.pubnxtapp.features.analytics.AnalyticsManager
import com.telbevo.pubnxtapp.features.analytics.ScreenClass
import com.telbevo.pubnxtapp.features.dialog.view.AppFinishDialog
import com.telbevo.pubnxtapp.features.splash.repository.SplashRepository
import com.telbevo.pubnxtapp.features.splash.viewmodel.SplashViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * スプラッシュ画面
 *
 */
@AndroidEntryPoint(AppCompatActivity::class)
class SplashActivity : Hilt_SplashActivity() {

    //region - Lateinit
    private lateinit var binding: ActivitySplashBinding
    //endregion

    //region - Property
    private var splashTime = 0L
    private val viewModel: SplashViewModel by viewModels()
    //endregion

    //region - Const
    private val splashMax = 2000L
    //endregion

    //region - Event
    private val sendLogEvent = SingleEvent(Unit)
    //endregion

    //region - ライフサイクル
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Taken before any loading starts, so the wait is counted from when the activity is
        // created.
        splashTime = System.currentTimeMillis()
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(false)
            setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(themedContext, R.color.white)))
            elevation = 0f
        }
        viewModel.apply {
            //端末情報取得後、残りの表示時間を待ってメイン画面へ遷移
            deviceInfo.observe(this@SplashActivity) {
                // With splashMax at 2000, device info that arrives 500 ms after onCreate gives a
                // delay of 1500. Info that arrives after 2300 ms gives -300.
                val delay = splashMax - (System.currentTimeMillis() - splashTime)
                startMain(delay)
            }

            //移行バージョンエラー時のダイアログ表示
            appMigrationException.observe(this@SplashActivity) {
                AppFinishDialog.getInstance().openDialog(this@SplashActivity)
            }
        }
        //アプリを開いていなかったらAD取得
        if (!SplashRepository().isAppOpened(applicationContext)) {
            viewModel.getAndStoreAdId() //AD取得
            // The flag is saved without checking any result from the ad-id call, so later launches
            // skip this block.
            SplashRepository().storeFirstRunCompleted(applicationContext) //初回起動フラグ保存
        }
        viewModel.initExpress()
        viewModel.migrationAndGetDeviceId() //バージョン移行処理とDevice_id取得
    }

    override fun onResume() {
        super.onResume()
        sendLogEvent.handle { AnalyticsManager.screenViewEvent(ScreenClass.SPLASH) }
    }
    //endregion

    //region - Private
    private fun startMain(delay: Long) {
        lifecycleScope.launch {
            // A zero or negative delay returns at once, so a slow load moves on without any extra
            // wait.
            delay(delay)
            Intent(this@SplashActivity, MainActivity::class.java).also {
                startActivity(it)
                // finish takes the splash off the back stack, so pressing Back on the main screen
                // does not return here.
                finish()
            }
        }
    }
    //endregion

}
