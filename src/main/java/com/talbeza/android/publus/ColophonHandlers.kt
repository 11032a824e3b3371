/*
 * Observer factories for the after-reading screen. The recommendation handler fills the genre
 * cassette (hidden when it has no titles) and a tapped title asks the viewer to move to that title
 * before the screen closes. The banner handler shows the free-pass banner only when the server says
 * so. The like and favourite handlers copy the server's state into the Ref holders shared with the
 * click listeners and draw the icon and count to match.
 */
package com.talbeza.android.publus

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.telbevo.pubnxtapp.domain.model.FreePassBannerLinkModel
import com.telbevo.pubnxtapp.features.apiclient.model.Response
import com.telbevo.pubnxtapp.features.contentcassette.recommend.model.RecommendGenreListModel
import com.telbevo.pubnxtapp.features.contentcassette.recommend.view.ContentCassetteRecommendView
import com.telbevo.pubnxtapp.features.viewer.listener.IRequestViewerToColophonListenerCallback
import com.telbevo.pubnxtapp.features.viewer.model.StoryAfterReadingModel
import com.telbevo.pubnxtapp.features.viewer.model.VolumeAfterReadingModel
import jp.telbevo.`fun`.R
import kotlin.jvm.internal.Ref

/** おすすめジャンルの表示 */
internal fun recommendGenreHandler(
    genreRecyclerView: ContentCassetteRecommendView?,
    context: Context,
) = Observer<RecommendGenreListModel> { recommend ->
    val view = genreRecyclerView ?: return@Observer
    view.visibility = if (recommend.titles.isNotEmpty()) View.VISIBLE else View.GONE
    view.initialize(recommend)
    view.setOnClickTitleListener { titleId ->
        IRequestViewerToColophonListenerCallback.notifyRequestScreenTransactionMove(titleId, null)
        (context as? Activity)?.finish()
    }
}

/** 無料パスバナーの表示切替 */
internal fun freePassBannerHandler(bannerView: ImageView?) =
    Observer<FreePassBannerLinkModel> { model ->
        bannerView?.visibility = if (model.dispFlg) View.VISIBLE else View.GONE
    }

/** 巻のいいね状態の表示 */
internal fun volumeLikeHandler(
    isHasLike: Ref.BooleanRef,
    likeIcon: ImageView,
    goodCount: Ref.IntRef,
    likeCount: TextView,
) = Observer<Response<VolumeAfterReadingModel>> { response ->
    showLike(response.data.isUserGood, response.data.goodCount, isHasLike, likeIcon, goodCount, likeCount)
}

/** 話のいいね状態の表示 */
internal fun storyLikeHandler(
    isHasLike: Ref.BooleanRef,
    likeIcon: ImageView,
    goodCount: Ref.IntRef,
    likeCount: TextView,
) = Observer<StoryAfterReadingModel> { model ->
    showLike(model.isUserGood, model.goodCount, isHasLike, likeIcon, goodCount, likeCount)
}

/** 巻のお気に入り状態の表示 */
internal fun volumeFavoriteHandler(isHasFavorite: Ref.BooleanRef, favoriteIcon: ImageView) =
    Observer<Response<VolumeAfterReadingModel>> { response ->
        showFavorite(response.data.favoriteFlg, isHasFavorite, favoriteIcon)
    }

/** 話のお気に入り状態の表示 */
internal fun storyFavoriteHandler(isHasFavorite: Ref.BooleanRef, favoriteIcon: ImageView) =
    Observer<StoryAfterReadingModel> { model ->
        showFavorite(model.favoriteFlg, isHasFavorite, favoriteIcon)
    }

private fun showLike(
    isUserGood: Boolean?,
    count: Int?,
    isHasLike: Ref.BooleanRef,
    likeIcon: ImageView,
    goodCount: Ref.IntRef,
    likeCount: TextView,
) {
    isHasLike.element = isUserGood == true
    goodCount.element = count ?: 0
    likeCount.text = goodCount.element.toString()
    if (isHasLike.element) {
        likeIcon.setImageResource(R.drawable.ic_heart_icon_fill)
        likeCount.setTextColor(likeCount.context.getColor(R.color.good_counter))
    }
}

private fun showFavorite(favoriteFlg: Boolean?, isHasFavorite: Ref.BooleanRef, favoriteIcon: ImageView) {
    isHasFavorite.element = favoriteFlg == true
    favoriteIcon.setImageResource(if (isHasFavorite.element) R.drawable.ic_star_fill else R.drawable.ic_star)
}
