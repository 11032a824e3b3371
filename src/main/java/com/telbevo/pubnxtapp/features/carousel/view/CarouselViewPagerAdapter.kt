/*
 * Backs the carousel pager with a practically endless list: the item count is Int.MAX_VALUE and
 * each position wraps to a banner by modulo, so scrolling never reaches an end. Clicks on a banner
 * image are passed to the listener given through setOnClickBannerListener.
 */
package com.telbevo.pubnxtapp.features.carousel.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.extensions.loadBitmapCustomizable
import com.telbevo.pubnxtapp.features.home.model.HomeBannerListModel

/**
 * カルーセル用ViewPager Adapter
 *
 * @param bannerList バナーリスト
 */
class CarouselViewPagerAdapter(private val bannerList: List<HomeBannerListModel>) :
  RecyclerView.Adapter<CarouselViewPagerAdapter.ViewHolder>() {

  interface OnClickBannerListener {
    fun onClick(bannerModel: HomeBannerListModel)
  }

  private var onClickBannerListener: OnClickBannerListener? = null

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val view = LayoutInflater.from(parent.context).inflate(
      R.layout.carousel_view_pager_item, parent,
      false
    )
    return ViewHolder(view)
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    // Wraps the position onto the banner list, e.g. with 3 banners, position 7 shows banner 1.
    val bannerModel = bannerList[position % bannerList.size]
    holder.bannerImageView.loadBitmapCustomizable(bannerModel.bannerImageUrl) { }
    holder.bannerImageView.setOnClickListener {
      onClickBannerListener?.onClick(bannerModel)
    }
  }

  /**
   * Reports Int.MAX_VALUE items regardless of how many banners there are.
   */
  override fun getItemCount() = Int.MAX_VALUE

  fun getStartPosition(): Int {
    // Takes the middle of the range and rounds it down to a multiple of the banner count so it
    // shows the first banner, e.g. with 5 banners, 1073741823 - 3 = 1073741820.
    val start = itemCount / 2
    return start - (start % bannerList.size)
  }

  inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val bannerImageView: ImageView = itemView.findViewById(R.id.banner_image_view)
  }

  fun setOnClickBannerListener(onClickBannerListener: OnClickBannerListener) {
    this.onClickBannerListener = onClickBannerListener
  }
}
