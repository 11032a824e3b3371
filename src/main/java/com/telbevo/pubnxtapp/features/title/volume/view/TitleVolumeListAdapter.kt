/*
 * Binds each volume of a title into a cell of the title page's volume tab. It works like the full
 * volume list's adapter: it chooses which buttons to show, shades volumes recorded in Realm and
 * marks the volume being read, and volumes with a sample also show the trial button. Each update
 * method replaces one piece of state and redraws every row. Taps go to an OnClickListener, which
 * must be set with setOnClickListener before any cell is tapped.
 */
package com.telbevo.pubnxtapp.features.title.volume.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.telbevo.pubnxtapp.PubnxtApplication
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.common.realm.model.RealmVolumeModel
import com.telbevo.pubnxtapp.common.realm.repository.RealmTelbeVoUserInfoRepository
import com.telbevo.pubnxtapp.common.realm.repository.RealmVolumeRepository
import com.telbevo.pubnxtapp.databinding.TitleVolumeCellBinding
import com.telbevo.pubnxtapp.extensions.setSafeClickListener
import com.telbevo.pubnxtapp.features.purchase.model.VolumeListItemsModel
import com.telbevo.pubnxtapp.features.title.volume.model.VolumeModel

/**
 * 作品詳細 巻タブ Adapter
 */
class TitleVolumeListAdapter(
    /* 親のフラグメント */
    private val baseFragment: Fragment,
    /* タイトルIDと巻リスト */
    private var titleVolumeListData: VolumeListItemsModel,
    /* 現在読んでいる巻のVolumeSequence */
    private var readingVolumeSeq: String,
    /* 巻Map */
    private var volumeInfoMap: Map<String, RealmVolumeModel>,
    /* 巻リストの再読み込み（タイトルIDを渡す） */
    private val onReloadVolumeList: (String) -> Unit
) : RecyclerView.Adapter<TitleVolumeListViewHolder>() {
    /* クリックリスナーメンバ */
    private lateinit var listener: OnClickListener

    /* 読むボタンのレイアウト初期状態 */
    private var defaultReadButtonText: CharSequence? = null
    private var defaultReadButtonBackground: Drawable.ConstantState? = null
    private var defaultReadCoinVisibility: Int = View.VISIBLE

    /* クリックリスナー定義 */
    interface OnClickListener {
        /* 読むボタンクリック */
        fun onItemClick(context: Context, volume: VolumeModel)
        /* お試し版クリック */
        fun onItemTrial(context: Context, volume: VolumeModel)
        /* コインクリック */
        fun onItemUseCoin()
    }

    /* クリックリスナー設定 */
    fun setOnClickListener(listener: OnClickListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TitleVolumeListViewHolder {
        val binding = TitleVolumeCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = TitleVolumeListViewHolder(binding)
        defaultReadButtonText = holder.readButtonText.text
        defaultReadButtonBackground = holder.useReadButton.background?.constantState
        defaultReadCoinVisibility = holder.readCoinImage.visibility
        return holder
    }

    override fun onBindViewHolder(holder: TitleVolumeListViewHolder, position: Int) {
        val context: Context = baseFragment.requireContext()
        val titleVolume = titleVolumeListData.volumeList[position]

        /* セルの背景色を白にし、読書中表示を隠す */
        holder.useTitleVolumeCell.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        holder.useMarkOfMiddleReading.visibility = View.INVISIBLE

        /* お試し版ボタンはサンプルのある巻だけに表示 */
        holder.useReadTrial.visibility = if (titleVolume.hasSample == 1) View.VISIBLE else View.INVISIBLE

        val internalButtonType: Int =
            if (titleVolume.hasSample == 1) titleVolume.buttonType + 10
            else titleVolume.buttonType
        setButtons(internalButtonType, holder, titleVolume)

        setHistory(holder, titleVolume)

        holder.useCoinButton.setOnClickListener {
            listener.onItemUseCoin()
        }
        holder.useReadButton.setSafeClickListener {
            listener.onItemClick(context, titleVolume)
        }
        holder.useReadTrial.setSafeClickListener {
            listener.onItemTrial(context, titleVolume)
        }

        holder.useThumbnail.load(titleVolume.extraImageUrl)
        holder.useVolumeName.text = titleVolume.titleVolumeName
    }

    override fun getItemCount(): Int {
        return titleVolumeListData.volumeList.size
    }

    /* 巻リスト更新処理 */
    fun dataUpdateTitleVolumeListData(titleVolumeListData: VolumeListItemsModel) {
        this.titleVolumeListData = titleVolumeListData
        notifyDataSetChanged()
    }

    /* 現在読んでいる巻のVolumeSequenceの更新 */
    fun dataUpdateReadingVolumeSeq(titleSeq: String) {
        this.readingVolumeSeq = titleSeq
        notifyDataSetChanged()
    }

    /* 購読・読書中更新処理 */
    fun dataUpdateVolumeInfoMap(infoMap: Map<String, RealmVolumeModel>) {
        this.volumeInfoMap = infoMap
        notifyDataSetChanged()
    }

    /**
     * 購読状態更新処理: a volume recorded in Realm under title id plus volume number is shaded
     * gray, and the volume whose sequence is being read shows the reading mark.
     */
    private fun setHistory(holder: TitleVolumeListViewHolder, titleVolume: VolumeModel) {
        val volumeTitleId = titleVolumeListData.titleId
        if (volumeInfoMap.containsKey(volumeTitleId + titleVolume.volumeNo)) {
            if (RealmVolumeRepository().getVolumeByVolumeName(volumeTitleId + titleVolume.volumeNo) != null) {
                holder.useTitleVolumeCell.setBackgroundColor(
                    ContextCompat.getColor(baseFragment.requireContext(), R.color.surfacecolor_gray)
                )
            }
        }
        if (readingVolumeSeq == titleVolume.volumeSequence) {
            if (RealmVolumeRepository().getVolumeInfoByVolumeSeq(titleVolume.volumeSequence) != null) {
                holder.useMarkOfMiddleReading.visibility = View.VISIBLE
            }
        }
    }

    /**
     * ボタン表示状態更新, with the same button types as the full volume list: 0/10 none, 1/11
     * price, 2/12 read, 20 and above read.
     */
    private fun setButtons(buttonType: Int, holder: TitleVolumeListViewHolder, titleVolume: VolumeModel) {
        // A recycled row first gets back the layout's read button and coin icon.
        holder.readButtonText.text = defaultReadButtonText
        defaultReadButtonBackground?.let {
            holder.useReadButton.background = it.newDrawable(PubnxtApplication.appContext.resources, PubnxtApplication.appContext.theme)
        }
        holder.readCoinImage.visibility = defaultReadCoinVisibility
        when (buttonType) {
            0, 10 -> {
                holder.useCoinButton.visibility = View.INVISIBLE
                holder.useReadButton.visibility = View.INVISIBLE
            }
            1 -> {
                /* 価格0かつログイン済みの場合は購入不可表示 */
                if (titleVolume.price == 0 && RealmTelbeVoUserInfoRepository().getTelbeVoUserId().isNotEmpty()) {
                    holder.readButtonText.text = PubnxtApplication.appContext.getString(R.string.unbuyable)
                    holder.useReadButton.background = ResourcesCompat.getDrawable(PubnxtApplication.appContext.resources, R.drawable.shape_button_not_accessible_color, PubnxtApplication.appContext.theme)
                    holder.readCoinImage.visibility = View.GONE
                    holder.useReadButton.visibility = View.VISIBLE
                    holder.useCoinButton.visibility = View.INVISIBLE
                } else {
                    holder.useCoinButton.visibility = View.VISIBLE
                    holder.useReadButton.visibility = View.INVISIBLE
                }
            }
            2, 12 -> {
                holder.useCoinButton.visibility = View.INVISIBLE
                holder.useReadButton.visibility = View.VISIBLE
            }
            11 -> {
                holder.useCoinButton.visibility = View.VISIBLE
                holder.useReadButton.visibility = View.INVISIBLE
            }
            else -> {
                if (buttonType >= 20) {
                    holder.useCoinButton.visibility = View.INVISIBLE
                    holder.useReadButton.visibility = View.VISIBLE
                    holder.useReadButtonText.text = baseFragment.requireContext().resources.getString(R.string.title_information_volume_list_tab_read_button)
                } else {
                    holder.useCoinButton.visibility = View.GONE
                    holder.useReadButton.visibility = View.GONE
                }
            }
        }
    }
}
