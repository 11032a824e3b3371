/*
 * Shows the mission list held by MissionViewModel in a RecyclerView. Each row shows the coin
 * count, the name and the progress, and a cleared badge appears for achieved statuses. The row's
 * link button opens MainActivity with the mission's transition URL as a deep link. The adapter
 * reads the view model's list directly, so callers must call dataUpdate after that list changes.
 * Before navigating, it logs an analytics event and notifies the listener passed to
 * setOnMissionDeepLinkListener.
 */
package com.telbevo.pubnxtapp.features.dialog.mission.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.telbevo.pubnxtapp.MainActivity
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.common.enums.MissionStatus
import com.telbevo.pubnxtapp.databinding.DialogMissionItemBinding
import com.telbevo.pubnxtapp.features.analytics.AnalyticsManager
import com.telbevo.pubnxtapp.features.dialog.mission.viewmodel.MissionViewModel

class MissionAdapter(private val viewModel: MissionViewModel) : RecyclerView.Adapter<MissionViewHolder>() {

    fun interface OnMissionDeepLinkListener {
        fun onMissionDeepLink()
    }

    private var onMissionDeepLinkListener: OnMissionDeepLinkListener? = null

    /**
     * This field is overwritten by every onCreateViewHolder call, so it always refers to the most
     * recently inflated row. Each holder keeps its own binding.
     */
    private lateinit var binding: DialogMissionItemBinding
    /**
     * The context is taken from the parent in onCreateViewHolder. setBottomSpace and the click
     * handler both use it, so neither may run before a holder has been created.
     */
    private lateinit var context : Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MissionViewHolder {
        this.context = parent.context
        binding = DialogMissionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MissionViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return viewModel.missionList.size
    }

    override fun onBindViewHolder(holder: MissionViewHolder, position: Int) {
        val missionData = viewModel.missionList[position]
        setBottomSpace(holder)

        holder.missionCoinText.text = missionData.coin.toString()
        holder.missionName.text = missionData.missionName
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            //android9以降はフォントの変更に寄らずに高さを固定
            holder.missionName.setFallbackLineSpacing(false)
        }
        holder.missionCount.text = missionData.missionCount
        // fromValue returns a nullable status, and a null status matches neither achieved case
        // below.
        val missionStatus: MissionStatus? = MissionStatus.fromValue(missionData.missionStatus)

        // missionClearImageとmissionClearの表示
        if (missionStatus === MissionStatus.MISSION_ACHIEVED || missionStatus === MissionStatus.MISSION_ALREADY_ACHIEVED) {
            holder.missionClear.visibility = View.VISIBLE
            holder.missionClearImage.visibility = View.VISIBLE
        } else {
            holder.missionClear.visibility = View.GONE
            holder.missionClearImage.visibility = View.GONE
        }

        holder.linkButton.setOnClickListener {
            // A tap navigates only when both notJoinStatus and isAchieve are false. In every other
            // case the tap does nothing.
            if (!viewModel.notJoinStatus && !missionData.isAchieve) {
                AnalyticsManager.sendMissionDialogTapGoEvent(viewModel.missionEventId, missionData.missionId)

                // ディープリンク遷移のコールバックを呼び出す
                onMissionDeepLinkListener?.onMissionDeepLink()

                val missionTransitionUrl = missionData.missionTransitionUrl
                // The listener is notified before the activity starts. The intent carries the URL
                // as its data, together with a deeplink_flag extra.
                val intent = Intent(context, MainActivity::class.java)
                intent.data = Uri.parse(missionTransitionUrl)
                intent.putExtra("deeplink_flag", true)
                context.startActivity(intent)
            }
        }
    }

    /**
     * Rebinds every row. This also recomputes each row's padding against the current item count.
     */
    fun dataUpdate() {
        notifyDataSetChanged()
    }

    /**
     * Recomputes the padding when a holder is recycled. onBindViewHolder sets it again when the
     * holder is reused.
     */
    override fun onViewRecycled(holder: MissionViewHolder) {
        super.onViewRecycled(holder)

        setBottomSpace(holder)
    }

    /**
     * セルのpaddingを、recyclerView内のアイテムポジションによって変更する
     *
     */
    private fun setBottomSpace(holder: MissionViewHolder) {
        // recyclerViewの一番下の要素の場合は、底部スペースを除去する
        val bottomPadding =
            if (itemCount - 1 == holder.layoutPosition) 0 else context.resources.getDimensionPixelSize(R.dimen.mission_item_space)
        // Example: with 5 items, the row at layoutPosition 4 gets 0 bottom padding, and rows 0 to
        // 3 get mission_item_space.
        holder.cell.setPadding(0, 0, 0, bottomPadding)
    }

    /**
     * Only one listener is kept, so a later call replaces the earlier one.
     */
    fun setOnMissionDeepLinkListener(listener: OnMissionDeepLinkListener) {
        this.onMissionDeepLinkListener = listener
    }

}
