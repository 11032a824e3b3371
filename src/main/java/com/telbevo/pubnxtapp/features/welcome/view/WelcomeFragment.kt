/*
 * Shows the welcome screen and sends the user on only after the agreement checkbox is ticked.
 * Clicking the checkbox goes through the view model, and its clickedAgreePolicy value sets the
 * start button's colour and enabled state. The start button may ask for the notification
 * permission. The permission callback, and any clicked event from the view model, both end in
 * startApp, which reports OK to the host activity and finishes it. Link taps in the terms text
 * open DetailActivity on a page index.
 */
package com.telbevo.pubnxtapp.features.welcome.view

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.databinding.FragmentWelcomeBinding
import com.telbevo.pubnxtapp.features.tos.view.DetailActivity
import com.telbevo.pubnxtapp.features.welcome.viewmodel.WelcomeViewModel
import com.telbevo.pubnxtapp.util.CustomActionLinkMovementMethod
import dagger.hilt.android.AndroidEntryPoint

/**
 * ウェルカム画面
 *
 **/
@AndroidEntryPoint(Fragment::class)
class WelcomeFragment: Hilt_WelcomeFragment() {

    private val viewModel: WelcomeViewModel by viewModels()

    private var _binding: FragmentWelcomeBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    // 通知を受け付けるかのパーミッション許可の結果を受け取る。
    private val requestPermissionLauncher: ActivityResultLauncher<String> =

        registerForActivityResult(ActivityResultContracts.RequestPermission()) { yesNo ->
            // 通知を許可したかのイベントを送信する。
            viewModel.onNotificationPermissionResult(yesNo, !checkPermission())
            // Runs whether the user allows or refuses, so the welcome screen always closes after
            // the dialog. The second argument calls checkPermission again after the user's answer.
            startApp()
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentWelcomeBinding.inflate(inflater, container, false)

        // TextViewにリンクをセットする
        clickHref(binding.root)

        // ボタン制御を行う
        binding.checkAgreePolicy.setOnClickListener {
            viewModel.onClickedAgreePolicy()
        }
        // Observers are tied to the view lifecycle, so they are added again on each onCreateView
        // and dropped on onDestroyView.
        viewModel.clickedAgreePolicy.observe(viewLifecycleOwner) {
            setCheckedLayout(it)
        }

        // アプリ開始ボタンのクリックイベント
        binding.btnAppStart.setOnClickListener {
            // The request is launched only when checkPermission returns true. With no host
            // activity it returns false, so nothing is launched.
            if (checkPermission()) {
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
        viewModel.clicked.observe(viewLifecycleOwner) {
            startApp()
        }

        return binding.root
    }

    /**
     * 利用規約・ポリシーを押下したかのイベントを監視する。
     * 押下したページごとにタブで分けるため、状態を渡す。
     * @param view リンクを含むルートレイアウト
     */
    private fun clickHref(view: ConstraintLayout) {
        view.findViewById<TextView>(R.id.terms_and_policy)?.apply {
            // Only the keys "terms" and "policy" act; any other link key is ignored.
            movementMethod = CustomActionLinkMovementMethod { url ->
                when (url) {
                    "terms" -> {
                        val intent = Intent(activity, DetailActivity::class.java)
                        // Page index 0 is the terms page, and the policy link below passes 1.
                        intent.putExtra("tos_page_number", 0)
                        startActivity(intent)
                    }
                    "policy" -> {
                        val intent = Intent(activity, DetailActivity::class.java)
                        intent.putExtra("tos_page_number", 1)
                        startActivity(intent)
                    }
                }
            }
        }
    }

    /**
     * チェックボタンを押下したかのイベントを監視する。
     * @param checked チェックボタンを押下し、選択された際はtrueとする。
     */
    private fun setCheckedLayout(checked: Boolean) {
        // 同意した場合は、スタートボタンを活性化させる。
        if (checked) {
            binding.btnAppStart.setBackgroundColor(
                resources.getColor(
                    R.color.brand_color,
                    null
                ))
        } else {
            binding.btnAppStart.setBackgroundColor(
                resources.getColor(
                    R.color.inactive_text,
                    null
                ))

        }
        // Enabled follows checked, so when checked is false the button is greyed out and cannot be
        // clicked.
        binding.btnAppStart.isEnabled = checked
    }

    private fun startApp() {
        viewModel.onWelcomeComplete()

        Intent().let {
            it.putExtra("toLogin", 2)
            // The result is set before finish so the caller receives RESULT_OK with toLogin set to
            // 2.
            activity?.setResult(Activity.RESULT_OK, it)
        }
        activity?.finish()
    }

    /**
     * 通知を許可するかのパーミッションをチェックする。
     * @return パーミッション許可がある場合はfalse
     */
    private fun checkPermission(): Boolean {
        return activity?.let {
            viewModel.checkPermission(it)
        } ?: false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is destroyed, while the fragment itself may live
        // on.
        _binding = null
    }
}
