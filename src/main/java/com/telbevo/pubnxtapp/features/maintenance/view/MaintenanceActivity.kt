/*
 * Shows a maintenance message passed in at launch and lets the user check again whether
 * maintenance has ended. Both the reload button and the back gesture ask the view model to confirm
 * the maintenance status. The view model answers through observed events. API error codes go to a
 * shared result handler, and updated messages replace the displayed text. A false maintenance flag
 * leaves this screen, either for the home tab when a stored id is non-empty or through logout
 * otherwise.
 */
package com.telbevo.pubnxtapp.features.maintenance.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.telbevo.pubnxtapp.MainActivity
import com.telbevo.pubnxtapp.common.enums.BottomNavigationItemType
import com.telbevo.pubnxtapp.common.error.BladeApiResultHandler
import com.telbevo.pubnxtapp.common.error.BugReportSender
import com.telbevo.pubnxtapp.databinding.ActivityMaintenanceBinding
import com.telbevo.pubnxtapp.extensions.isInvalid
import com.telbevo.pubnxtapp.features.maintenance.viewmodel.MaintenanceViewModel
import com.telbevo.pubnxtapp.features.userinfo.repository.UserInfoRepository
import com.telbevo.pubnxtapp.util.UserUtil
import dagger.hilt.android.AndroidEntryPoint

/**
 * メンテナンス画面
 *
 */
@AndroidEntryPoint(AppCompatActivity::class)
class MaintenanceActivity : Hilt_MaintenanceActivity() {
    companion object {
        /** メンテナンスメッセージ */
        private const val KEY_MAINTENANCE_MESSAGE = "maintenance_message"
        /**
         * 画面起動
         *
         * @param context コンテキスト
         * @param message メンテナンスメッセージ
         */
        fun startActivity(context: Context?, message: String) {
            // Launches nothing when isInvalid reports true for the context.
            if (context.isInvalid()) {
                return
            }
            val intent = Intent(context, MaintenanceActivity::class.java).apply {
                putExtra(KEY_MAINTENANCE_MESSAGE, message)
            }
            context?.startActivity(intent)
        }
    }

    /** バインディング */
    lateinit var binding: ActivityMaintenanceBinding

    /** ViewModel */
    private val maintenanceViewModel: MaintenanceViewModel by viewModels()

    /**
     * 画面生成
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // バインディングの初期化
        binding = ActivityMaintenanceBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // アクションバー削除
        supportActionBar?.hide()

        // 例外監視
        Thread.currentThread().setUncaughtExceptionHandler { thread, ex ->
            val bugReportSender = BugReportSender()
            // onCreate runs on the main thread, so this handler is installed there and stays after
            // the activity finishes; uncaught exceptions go with their stack trace to the bug
            // report sender.
            bugReportSender.sendBugReport(ex.stackTraceToString(), thread, ex)
        }

        // プロパティ設定
        binding.maintenanceMessage.text = intent?.getStringExtra(KEY_MAINTENANCE_MESSAGE)

        binding.reloadButton.setOnClickListener {
            // メンテナンス解除確認
            maintenanceViewModel.confirmMaintenance()
        }

        // API共通エラー
        maintenanceViewModel.errorCode.observe(this) {
            // Each received error code is passed to a result handler built on this activity.
            it.handle { errorCode ->
                BladeApiResultHandler(this).handle(errorCode)
            }
        }

        // メンテナンス解除
        maintenanceViewModel.isMaintenance.observe(this) {
            it.handle { isMaintenance ->
                if (!isMaintenance) {
                    // ログイン判定
                    if (UserInfoRepository().getFunId().isNotEmpty()) {
                        val intent = Intent(this, MainActivity::class.java).apply {
                            // Clearing the task makes the main screen the new root, so back cannot
                            // return here, and the home tab is preselected.
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            putExtra("key_bottom_navigation_select_item", BottomNavigationItemType.HOME)
                        }
                        startActivity(intent)
                        finish()
                    } else {
                        UserUtil.logout(this)
                    }
                }
            }
        }

        // メンテナンスメッセージ
        maintenanceViewModel.maintenanceMessage.observe(this) {
            it.handle { maintenanceMessage ->
                binding.maintenanceMessage.text = maintenanceMessage
            }
        }

        // Back press does not close the screen; it triggers the same maintenance check as the
        // reload button.
        onBackPressedDispatcher.addCallback(this) {
            // メンテナンス解除確認
            maintenanceViewModel.confirmMaintenance()
        }
    }
}
