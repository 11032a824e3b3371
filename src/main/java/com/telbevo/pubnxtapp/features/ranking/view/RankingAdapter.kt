/*
 * Binds a list of RankingListModel entries to ranking cells in a RecyclerView. For each row it
 * loads a thumbnail with Coil and fills in the title, the joined author names, the formatted good
 * count and the rank. It also sets the visibility of the icons and the rank colour, and makes the
 * whole row navigate to the title information screen. dataUpdate swaps the list and makes
 * RecyclerView rebind every row.
 */
package com.telbevo.pubnxtapp.features.ranking.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView

import coil.Coil
import coil.request.ImageRequest

import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.databinding.FragmentRankingResultCellItemBinding
import com.telbevo.pubnxtapp.extensions.numberFormat
import com.telbevo.pubnxtapp.features.analytics.firebase.FirebaseEventRanking
import com.telbevo.pubnxtapp.features.ranking.model.RankingListModel
import com.telbevo.pubnxtapp.features.title.model.TitleMiniModel
import com.telbevo.pubnxtapp.util.LogUtil

/**
 * context is used only to resolve text colours. rankingResultsList is replaced by dataUpdate, and
 * each bind reads the current list.
 */
class RankingAdapter(
    private var context: Context,
    private var rankingResultsList: List<RankingListModel>
) :
    RecyclerView.Adapter<RankingHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RankingHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches the cell view itself.
        val itemCount = FragmentRankingResultCellItemBinding.inflate(inflater, parent, false)
        return RankingHolder(itemCount)
    }

    override fun onBindViewHolder(holder: RankingHolder, position: Int) {
        val rankingInfoModel = this.rankingResultsList[position]

        // 作品のサムネイル取得
        val imageView = holder.useTitleImage
        val url = rankingInfoModel.extraImageUrl
        // Coil loads the image asynchronously and writes the result into this row's ImageView when
        // it arrives.
        val imageLoader = Coil.imageLoader(imageView.context)
        val request = ImageRequest.Builder(imageView.context)
            .data(url)
            .target(imageView)
            .build()
        imageLoader.enqueue(request)

        // 作品名を設定
        holder.useTitleNameText.text = rankingInfoModel.titleName

        // 著者名を設定
        var authorNameList: Array<String> = arrayOf()
        // The authors are copied into an array and joined with " / ", so ["A", "B"] becomes "A /
        // B" and an empty list gives an empty string.
        rankingInfoModel.authorNameList.forEach {
            authorNameList = authorNameList.plus(it)
        }
        val authorStringName = authorNameList.joinToString(" / ")
        holder.useAuthNameText.text = authorStringName

        // いいね数を設定
        val changeNumber: String = rankingInfoModel.goodCount.numberFormat()
        holder.useGoodCountText.text = changeNumber

        // フリーパスアイコン・待てばアイコンを設定
        if (rankingInfoModel.freePassFlg) {
            holder.useFreePassIcon.visibility = View.VISIBLE
            holder.useMatebaIconImageViewLayout.visibility = View.VISIBLE
        } else {
            holder.useFreePassIcon.visibility = View.GONE
            // Both expressions give VISIBLE only when chargeFreeFlg is true.
            holder.useMatebaIconImageView.visibility =
                if (rankingInfoModel.chargeFreeFlg) View.VISIBLE else View.GONE
            holder.useMatebaIconImageViewLayout.visibility =
                if (!rankingInfoModel.chargeFreeFlg) View.GONE else View.VISIBLE
        }

        // ランクを設置
        holder.rankText.text = rankingInfoModel.rank
        // rank must parse as an integer, or toInt throws. For example, "3" is shown in red_text
        // and "10" in common_text. The else branch resets the colour on recycled holders.
        if (rankingInfoModel.rank.toInt() <= 3) {
            holder.rankText.setTextColor(ContextCompat.getColor(context, R.color.red_text))
            holder.rankUnit.setTextColor(ContextCompat.getColor(context, R.color.red_text))
        } else {
            holder.rankText.setTextColor(ContextCompat.getColor(context, R.color.common_text))
            holder.rankUnit.setTextColor(ContextCompat.getColor(context, R.color.common_text))
        }

        // サムネイルをタップするとタイトル詳細画面に遷移
        holder.itemView.setOnClickListener {
            // Firebaseタップイベントを送信
            FirebaseEventRanking.tapThumbnail(rankingInfoModel.rank, rankingInfoModel.titleId)
            // Only titleId carries data. The other fields are empty, zero or false.
            val directions =
                RankingFragmentDirections.actionRankingFragmentToTitleInformationFragment(
                    TitleMiniModel(
                        titleId = rankingInfoModel.titleId,
                        titleName = "",
                        auth = arrayOf(),
                        tag = null,
                        goodCount = 0,
                        thumbnailUrl = "",
                        updateType = 0,
                        isChargeFree = false,
                        freePassFlg = false
                    )
                )
            // 遷移
            Navigation.findNavController(it).navigate(directions)
        }

    }

    override fun getItemCount(): Int {
        // RecyclerView calls this often, so this line is logged many times.
        LogUtil.d("Adapterの件数 " + rankingResultsList.size)
        return rankingResultsList.size
    }

    /**
     * Adapterのリストを更新
     */
    fun dataUpdate(rankingResultsListData: List<RankingListModel>) {
        LogUtil.d("Adapter(dataUpdate)の件数 " + rankingResultsListData.size)
        rankingResultsList = rankingResultsListData
        // The list reference is stored as given, without a copy. Every row is rebound, and no
        // per-item change animations run.
        notifyDataSetChanged()
    }

}
