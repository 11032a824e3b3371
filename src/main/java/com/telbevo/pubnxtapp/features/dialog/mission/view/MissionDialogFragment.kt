/*
 * Shows a full-screen mission dialog built from a mission detail that MissionViewModel fetches,
 * with join and close buttons, an optional "do not display" checkbox and a bottom sheet for notice
 * details. All wiring happens in onCreateDialog, where the binding is inflated, the loader is
 * shown, the detail request is started and observers on the view model's streams drive the UI.
 * Button taps call the view model with an Event value, and each observer reads that shared event,
 * acts on it, then resets it with initEvent.
 */
package com.telbevo.pubnxtapp.features.dialog.mission.view

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.telbevo.pubnxtapp.common.enums.UserFlow
import com.telbevo.pubnxtapp.common.error.BladeApiErrorHandler
import com.telbevo.pubnxtapp.databinding.DialogMissionBinding
import com.telbevo.pubnxtapp.extensions.loadBitmapCustomizable
import com.telbevo.pubnxtapp.features.analytics.AnalyticsManager
import com.telbevo.pubnxtapp.features.dialog.mission.listener.MissionCloseCallback
import com.telbevo.pubnxtapp.features.dialog.mission.listener.MissionDeepLinkCallback
import com.telbevo.pubnxtapp.features.dialog.mission.viewmodel.MissionViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(DialogFragment::class)
class MissionDialogFragment : Hilt_MissionDialogFragment() {

    private val viewModel: MissionViewModel by viewModels()
    /**
     * Set only in onCreateDialog, so calling setLoading before the dialog is created throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogMissionBinding
    private val args: MissionDialogFragmentArgs by navArgs()
    private var observerOwner: LifecycleOwner? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = LayoutInflater.from(context)
        binding = DialogMissionBinding.inflate(inflater, null, false)
        setLoading(true)
        // Back presses and outside taps cannot dismiss the dialog, so it closes only through
        // closeDialog.
        isCancelable = false
        return Dialog(requireContext()).apply {
            setContentView(binding.root)
            window?.setDimAmount(0f)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setCanceledOnTouchOutside(false)

            // The notice sheet starts hidden and opens only once notice details arrive.
            val bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet.root).apply {
                state = BottomSheetBehavior.STATE_HIDDEN
            }

            // ミッション詳細データ取得IF
            viewModel.getMissionDetail()
            val adapter = MissionAdapter(viewModel).apply {
                setOnMissionDeepLinkListener {
                    MissionDeepLinkCallback.notifyMissionDeepLink()
                    closeDialog()
                }
            }
            binding.notDispCheckbox.visibility = if (args.notDispCheckbox) View.VISIBLE else View.GONE
            // Observers follow the parent fragment's view lifecycle; without a parent fragment
            // nothing is observed and the loader is never hidden.
            parentFragment?.viewLifecycleOwner?.let { owner ->
                observerOwner = owner
                viewModel.exception.observe(owner) {
                    it ?: return@observe
                    // The error is routed by the event that triggered the request: JOIN and INFO
                    // only report it, CLOSE reports it and closes, and NONE closes, reporting it
                    // only when the flow is not HOME.
                    when (viewModel.getEvent()) {
                        MissionViewModel.Event.JOIN,
                        MissionViewModel.Event.INFO,
                        -> {
                            BladeApiErrorHandler(requireContext()).handle(it)
                        }
                        // バツのみが押された場合は、ダイアログを閉じるので押された場合も閉じる
                        MissionViewModel.Event.CLOSE -> {
                            BladeApiErrorHandler(requireContext()).handle(it)
                            closeDialog()
                        }
                        MissionViewModel.Event.NONE -> {
                            if (args.userFlow != UserFlow.HOME) {
                                BladeApiErrorHandler(requireContext()).handle(it)
                            }
                            closeDialog()
                        }
                        else -> {
                        }
                    }
                    // Both are reset after each handled error so a later emission is not matched
                    // against this event.
                    viewModel.initEvent()
                    viewModel.clearException()
                }

                viewModel.joinMission.observe(owner) {
                    // A JOIN result only hides the join banner and keeps the dialog open, while a
                    // CLOSE result dismisses it and notifies close listeners.
                    when (viewModel.getEvent()) {
                        MissionViewModel.Event.JOIN -> binding.missionJoin.visibility = View.GONE
                        MissionViewModel.Event.CLOSE -> {
                            closeDialog()
                            MissionCloseCallback.notifyMissionClose()
                        }
                        else -> {}
                    }
                    viewModel.initEvent()
                }

                viewModel.notificationsDetailData.observe(owner) {
                    binding.bottomSheet.apply {
                        title.text = it.infoName
                        itemDate.text = it.openAt
                        contentText.text = it.infoContents
                    }
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    viewModel.initEvent()
                }

                // Runs on every detail emission, reassigning the adapter, the layout manager and
                // every click listener, and those listeners capture this emission's mission id.
                viewModel.missionDetail.observe(owner) {
                    AnalyticsManager.sendMissionDialogView(it.missionEventId, it.isNotJoinMission.toString(), args.userFlow)
                    adapter.dataUpdate()
                    binding.template.layoutParams = binding.template.layoutParams.apply {
                        height = it.missionDialogSize
                    }
                    // The loader is hidden on both success and error, so a failed image still
                    // shows the content with the fallback resource.
                    binding.template.loadBitmapCustomizable(
                        uri = it.missionDialogImageUrl,
                        drawableResId = it.missionDialogDummy,
                        errorResId = it.missionDialogDummy,
                        onSuccessCallback = {
                            setLoading(false)
                        },
                        onErrorCallback = {
                            setLoading(false)
                        },
                    )
                    binding.missionJoin.visibility = if (it.isNotJoinMission) View.VISIBLE else View.GONE
                    binding.limitedTime.text = it.getMissionEventCloseAt
                    binding.limitedTime.visibility = if (!it.getMissionEventCloseAt.isNullOrEmpty()) View.VISIBLE else View.GONE
                    binding.recyclerView.adapter = adapter
                    binding.recyclerView.layoutManager = LinearLayoutManager(this@MissionDialogFragment.context)
                    binding.notDispCheckbox.isChecked = it.missionDialogNotDispFlg
                    binding.missionJoinButton.setOnClickListener { _ ->
                        val checked = binding.notDispCheckbox.isChecked
                        AnalyticsManager.sendMissionDialogTapJoinButtonEvent(it.missionEventId, checked.toString())
                        // The checkbox value is sent only while the checkbox is shown; a visible
                        // checked box gives joinMission(JOIN, true, true) and a hidden one gives
                        // joinMission(JOIN, true, null).
                        val notJoin = if (binding.notDispCheckbox.isVisible) checked else null
                        viewModel.joinMission(
                            MissionViewModel.Event.JOIN,
                            true,
                            notJoin,
                        )
                    }
                    binding.closeButton.setOnClickListener { _ ->
                        val checked = binding.notDispCheckbox.isChecked
                        AnalyticsManager.sendMissionDialogTapCloseButtonEvent(it.missionEventId, checked.toString())
                        // notJoin is false only when notJoinStatus is set, and notDisp carries the
                        // checkbox value only when the checkbox is shown.
                        val notJoin = if (viewModel.notJoinStatus) false else null
                        val notDisp = if (binding.notDispCheckbox.isVisible) checked else null
                        // When there is nothing to send, the dialog closes without a request; a
                        // hidden checkbox with notJoinStatus false gives (null, null) and closes
                        // at once, while a shown checked box calls joinMission(CLOSE, null, true)
                        // and leaves closing to the joinMission observer.
                        if (notJoin == null && notDisp == null) {
                            closeDialog()
                            MissionCloseCallback.notifyMissionClose()
                        } else {
                            viewModel.joinMission(
                                MissionViewModel.Event.CLOSE,
                                notJoin,
                                notDisp,
                            )
                        }
                    }
                    binding.notes.setOnClickListener { view ->
                        AnalyticsManager.sendMissionDialogTapNotesEvent(it.missionEventId)
                        viewModel.getNotificationsDetailData()
                    }
                    binding.bottomSheet.closeButton.setOnClickListener {
                        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                    }
                }
            }
        }
    }

    /**
     * Exactly one of the loader and the mission content is visible at a time.
     */
    fun setLoading(isLoading: Boolean) {
        binding.loading.isVisible = isLoading
        binding.mission.isVisible = !isLoading
    }

    /**
     * Does nothing when there is no dialog or it is no longer showing, so calls from several
     * observers do not dismiss it twice.
     */
    private fun closeDialog() {
        dialog?.takeIf { it.isShowing }?.apply {
            dismiss()
            onDismiss(this)
        }
    }

    override fun onDestroy() {
        observerOwner?.let { owner ->
            viewModel.exception.removeObservers(owner)
            viewModel.joinMission.removeObservers(owner)
            viewModel.notificationsDetailData.removeObservers(owner)
            viewModel.missionDetail.removeObservers(owner)
        }
        observerOwner = null
        super.onDestroy()
        // Clears the cached fragment so the next getInstance creates a new one.
        instance = null
    }

    companion object {
        private var instance: MissionDialogFragment? = null

        /**
         * Returns the cached fragment or creates one and caches it; the second null check inside
         * the lock on the companion stops a second caller that passed the first check from
         * creating another fragment.
         */
        fun getInstance(): MissionDialogFragment = instance ?: synchronized(this) {
            instance ?: MissionDialogFragment().also { instance = it }
        }
    }
}
