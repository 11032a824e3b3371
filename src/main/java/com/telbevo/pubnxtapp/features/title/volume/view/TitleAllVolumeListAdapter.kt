/*
 * Binds each volume of a title into a cell of the full volume list. It chooses which buttons to
 * show, shades volumes recorded in Realm and marks the volume being read. Binding reads three
 * pieces of adapter state: the volume list, the reading volume sequence and the Realm volume map.
 * Each update method replaces one of them and redraws every row through notifyDataSetChanged. Taps
 * go to an OnClickListener, which must be set with setOnClickListener before any cell is tapped,
 * because reading the unset lateinit field throws.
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
import com.telbevo.pubnxtapp.features.analytics.firebase.FirebaseCrashlyticsManager
import com.telbevo.pubnxtapp.features.analytics.firebase.FirebaseEventComicsAll
import com.telbevo.pubnxtapp.features.title.volume.model.VolumeModel

/**
 * 巻一覧 全巻表 Adapter
 */
class TitleAllVolumeListAdapter(
    /* 親のフラグメント */
    private val baseFragment: Fragment,
    /* 巻リスト（全て） */
    private var titleVolumeList: List<VolumeModel>,
    /* 現在読んでいる巻のVolumeSequence */
    private var readingVolumeSeq: String,
    /* 巻Map */
    private var volumeInfoMap: Map<String,RealmVolumeModel>,
    /* 親（画面）からタイトルIDを受け取る */
    private var volumeTitleId: String
) : RecyclerView.Adapter<TitleAllVolumeListViewHolder>() {
    /* クリックリスナーメンバ */
    private lateinit var listener: OnClickListener

    /* 読むボタンのレイアウト初期状態 */
    private var defaultReadButtonText: CharSequence? = null
    private var defaultReadButtonBackground: Drawable.ConstantState? = null
    private var defaultReadCoinVisibility: Int = View.VISIBLE

    /* クリックリスナー定義 */
    interface OnClickListener {
        /* ボタンクリック */
        fun onItemClick(context: Context, item:VolumeModel, titleId:String)
        /* コインクリック */
        fun onItemUseCoin()
        /* お試し版クリック */
        fun onItemTrial(context: Context, item:VolumeModel, titleId:String)
    }

    /* クリックリスナー設定 */
    fun setOnClickListener(listener: OnClickListener) {
        // Must be called before the first tap, since the click lambdas read this lateinit field
        // when tapped, not when bound.
        this.listener = listener
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TitleAllVolumeListViewHolder {
        // attachToParent is false because RecyclerView attaches the returned view itself.
        val binding = TitleVolumeCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = TitleAllVolumeListViewHolder(binding)
        defaultReadButtonText = holder.readButtonText.text
        defaultReadButtonBackground = holder.useReadButton.background?.constantState
        defaultReadCoinVisibility = holder.readCoinImage.visibility
        return holder
    }

    /**
     * Resets the background to white and hides the reading mark before setHistory runs, because a
     * recycled holder would otherwise keep the gray shade or visible mark of its previous volume.
     * Volumes with a sample get 10 added to their button type, so buttonType 1 with hasSample 1
     * reaches setButtons as 11.
     */
    override fun onBindViewHolder(holder: TitleAllVolumeListViewHolder, position: Int) {
        /** 親のコンテキスト */
        val context: Context = baseFragment.requireContext()
        /** 巻リスト */
        val titleVolume = titleVolumeList[position]

        /* セルの背景色を白にする */
        holder.useTitleVolumeCell.setBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.white
            )
        )

        // 読書中表示
        holder.useMarkOfMiddleReading.visibility = View.INVISIBLE

        /* 各ボタンの状態 (非表示 / 表示しているが無効 / 表示かつ有効) */
        val internalButtonType: Int =
            if(titleVolume.hasSample == 1) titleVolume.buttonType + 10
            else titleVolume.buttonType
        /* ボタン更新 */
        setButtons(internalButtonType, holder, titleVolume)

        /* 読書中状態と購読済状態を更新 */
        setHistory(holder, titleVolume)

        /* ボタンタップイベント登録 */
        holder.useCoinButton.setOnClickListener {
            FirebaseEventComicsAll.tapPurchaseButton(volumeTitleId, titleVolume.volumeNo)
            listener.onItemUseCoin()
        }
        // The volume captured at bind time is passed to the listener, while volumeTitleId is read
        // from the field when the tap happens.
        holder.useReadButton.setSafeClickListener {
            FirebaseCrashlyticsManager.logFirebase("「読む」 or 「金額ボタン」タップ")
            FirebaseEventComicsAll.tapReadButton(volumeTitleId, titleVolume.volumeNo)
            listener.onItemClick(context, titleVolume, volumeTitleId)
        }

        // サムネイル画像の更新
        holder.useThumbnail.load(titleVolume.extraImageUrl)

        // 巻数の更新
        holder.useVolumeName.text = titleVolume.titleVolumeName
    }
    override fun getItemCount(): Int {
        return titleVolumeList.size
    }
    /**
     * dataUpdateTitleVolumeListData
     * 巻リスト更新処理
     * @param titleVolumeListData 巻リスト
     * @param titleId 巻のタイトルID
     */
    fun dataUpdateTitleVolumeListData(titleVolumeListData: List<VolumeModel>, titleId: String) {
        // Stores the caller's list reference rather than a copy, and updates the title ID together
        // with it because setHistory builds its Realm keys from that ID.
        this.titleVolumeList = titleVolumeListData
        this.volumeTitleId = titleId
        notifyDataSetChanged()
    }
    /**
     * dataUpdateReadingVolumeSeq
     * 現在読んでいる巻のVolumeSequenceの更新
     * @param titleSeq 巻のVolumeSequence
     */
    fun dataUpdateReadingVolumeSeq(titleSeq: String) {
        // Only rows whose volumeSequence equals this value can show the reading mark, but every
        // row is redrawn.
        this.readingVolumeSeq = titleSeq
        notifyDataSetChanged()
    }
    /**
     * dataUpdateVolumeInfoMap
     * 購読・読書中更新処理
     * @param infoMap  巻MAP
     */
    fun dataUpdateVolumeInfoMap(infoMap: Map<String,RealmVolumeModel>) {
        // Keys are expected to be the title ID concatenated with the volume number, matching the
        // lookup in setHistory.
        this.volumeInfoMap = infoMap
        notifyDataSetChanged()
    }

    /**
     * setHistory
     * 購読状態更新処理
     */
    private fun setHistory(holder: TitleAllVolumeListViewHolder, titleVolume: VolumeModel) {
        /**
         * 購読済み状態はローカルのrealmの状態で判定する
         * 購読済みの場合巻のセルを灰色にする
         */
        if (volumeInfoMap.containsKey(volumeTitleId + titleVolume.volumeNo)) {
            // A key in the map is not enough on its own, because the volume must also be found in
            // Realm under the same key before the cell turns gray. For example, title ID "T1" and
            // volume number 3 give the key "T13".
            val realmVolumeInfo = RealmVolumeRepository().getVolumeByVolumeName(volumeTitleId + titleVolume.volumeNo)
            if (realmVolumeInfo != null) {
                // 購読済みセルの背景色を灰色にする
                holder.useTitleVolumeCell.setBackgroundColor(
                    ContextCompat.getColor(
                        baseFragment.requireContext(),
                        R.color.surfacecolor_gray
                    )
                )
            }
        }

        /**
         * 読書中表示
         * ローカルのrealmに同じ巻のVolumeSequenceが格納されていれば「読書中」にする
         */
        if (readingVolumeSeq == titleVolume.volumeSequence) {
            // Realm には読書履歴が保存されている
            val realmVolumeInfo = RealmVolumeRepository().getVolumeInfoByVolumeSeq(titleVolume.volumeSequence)
            // The mark appears only when the sequence matches and Realm also holds a record for
            // it. Otherwise it stays hidden from the reset in onBindViewHolder.
            if( realmVolumeInfo != null ) {
                holder.useMarkOfMiddleReading.visibility = View.VISIBLE
            }
        }
    }

    /**
     * setButtons
     * ボタン表示状態更新
     */
    private fun setButtons(
        buttonType: Int,
        holder: TitleAllVolumeListViewHolder,
        titleVolume: VolumeModel
    ) {
        /* buttonType
            0: 金額ボタンなし  ->  両ボタン非表示
            1: 金額ボタンあり  ->  金額ボタン表示、「読む」ボタン非表示
            2: 購入済          ->  金額ボタン非表示、「読む」ボタン表示
            10: サンプルあり、0  ->  < 0 と同じ >
            11: サンプルあり、1  ->  < 1 と同じ>
            12: サンプルあり、2  ->  < 2 と同じ>
         */
        // A recycled row first gets back the layout's read button and coin icon.
        holder.readButtonText.text = defaultReadButtonText
        defaultReadButtonBackground?.let {
            holder.useReadButton.background = it.newDrawable(PubnxtApplication.appContext.resources, PubnxtApplication.appContext.theme)
        }
        holder.readCoinImage.visibility = defaultReadCoinVisibility
        when (buttonType) {
            // These types use INVISIBLE, which keeps the buttons' space in the layout, unlike the
            // GONE fallback below.
            0, 10 -> {
                // 両ボタンを非表示
                holder.useCoinButton.visibility = View.INVISIBLE
                holder.useReadButton.visibility = View.INVISIBLE
            }
            // Only plain type 1 checks for a zero price, while type 11 always shows the coin
            // button whatever the price. The unbuyable display needs both price 0 and a non-empty
            // stored user ID.
            1 -> {
                /* 価格0かつログイン済みの場合は購入不可表示 */
                if ( titleVolume.price == 0 && RealmTelbeVoUserInfoRepository().getTelbeVoUserId().isNotEmpty() ) {
                    // The read button is reused as an unbuyable label by changing its text and
                    // background and hiding its coin icon.
                    holder.readButtonText.text = PubnxtApplication.appContext.getString(R.string.unbuyable)
                    holder.useReadButton.background = ResourcesCompat.getDrawable(PubnxtApplication.appContext.resources, R.drawable.shape_button_not_accessible_color, PubnxtApplication.appContext.theme)
                    holder.readCoinImage.visibility = View.GONE
                    holder.useReadButton.visibility = View.VISIBLE
                    holder.useCoinButton.visibility = View.INVISIBLE
                } else {
                    // コインボタンのみ表示
                    holder.useCoinButton.visibility = View.VISIBLE
                    holder.useReadButton.visibility = View.INVISIBLE
                }
            }
            2, 12 -> {
                // 読むボタンのみ表示
                holder.useCoinButton.visibility = View.INVISIBLE
                holder.useReadButton.visibility = View.VISIBLE
            }
            11 -> {
                holder.useCoinButton.visibility = View.VISIBLE
                holder.useReadButton.visibility = View.INVISIBLE
            }
            else -> {
                // Values of 20 or more show the read button with the read label. For example, a
                // server type of 10 on a volume with a sample arrives here as 20.
                if (buttonType >= 20) {
                    holder.useCoinButton.visibility = View.INVISIBLE
                    holder.useReadButton.visibility = View.VISIBLE
                    holder.useReadButtonText.text = baseFragment.requireContext().resources.getString(R.string.title_information_volume_list_tab_read_button)
                } else {
                    // 両ボタンを非表示
                    holder.useCoinButton.visibility = View.GONE
                    holder.useReadButton.visibility = View.GONE
                }
            }
        }
    }
}
