/*
 * Shows a banner carousel that loops endlessly and advances itself every five seconds, with one
 * indicator image per banner. The layout is inflated in init, and the pager and indicator
 * container are looked up in onFinishInflate. initialize must then be called with the banners to
 * wire the adapter, the indicators and the auto-advance timer. A main-looper handler drives the
 * timer and is cleared on each initialize and on detach, when the pager and container references
 * are also dropped.
 */
package com.telbevo.pubnxtapp.features.carousel.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.viewpager2.widget.ViewPager2

import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.extensions.fromDensityIndepenentPixel
import com.telbevo.pubnxtapp.features.home.model.HomeBannerListModel

class CarouselViewPager @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
  defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

  interface OnClickBannerListener {
    fun onClick(bannerModel: HomeBannerListModel)
  }

  private var viewPager: ViewPager2? = null
  private var indicatorContainer: LinearLayout? = null
  private val carouselHandler: Handler = Handler(Looper.getMainLooper())
  private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

  init {
    LayoutInflater.from(context).inflate(R.layout.carousel_view_pager, this)
  }

  override fun onFinishInflate() {
    super.onFinishInflate()

    viewPager = findViewById(R.id.view_pager)
    indicatorContainer = findViewById(R.id.indicator_container)
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()

    viewPager = findViewById(R.id.view_pager)
    indicatorContainer = findViewById(R.id.indicator_container)
  }

  fun initialize(
    bannerList: List<HomeBannerListModel>,
    onClickBannerListener: OnClickBannerListener? = null
  ) {
    // Filled in the indicator block below and read by the page callback, so the callback sees
    // every indicator even though it is registered first.
    val indicators = mutableListOf<ImageView>()

    viewPager?.let { viewPager ->
      val adapter = CarouselViewPagerAdapter(bannerList).apply {
        this.setOnClickBannerListener(object : CarouselViewPagerAdapter.OnClickBannerListener {
          override fun onClick(bannerModel: HomeBannerListModel) {
            onClickBannerListener?.onClick(bannerModel)
          }
        })
      }

      viewPager.adapter = adapter
      // Jumps without animation to the adapter's middle position, aligned to the first banner, so
      // the user can swipe both ways.
      viewPager.setCurrentItem(adapter.getStartPosition(), false)

      pageChangeCallback?.let { viewPager.unregisterOnPageChangeCallback(it) }
      pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
          // Maps the virtual position back to a banner index, e.g. with 3 banners, position
          // 1073741824 % 3 = 1 selects the second indicator.
          indicators.forEachIndexed { index, indicator ->
            indicator.isSelected = (index == position % bannerList.size)
          }
        }
      }.also { viewPager.registerOnPageChangeCallback(it) }
    }

    indicatorContainer?.let { indicatorContainer ->
      indicatorContainer.removeAllViews()

      val indicatorViews = bannerList.map {
        ImageView(indicatorContainer.context).apply {
          setImageResource(R.drawable.selector_carousel_page_indicator)
          val padding: Int = 3.fromDensityIndepenentPixel(resources)
          setPadding(padding, 0, padding, 0)
        }
      }

      indicatorViews.forEach {
        indicatorContainer.addView(it)

        indicators.add(it)
      }

      // Marks the first indicator at once, because the page callback only runs on a page change.
      indicators.firstOrNull()?.apply {
        this.isSelected = true
      }
    }

    // Removes any timer left by an earlier initialize call so repeated calls do not stack timers.
    carouselHandler.removeCallbacksAndMessages(null)
    carouselHandler.postDelayed(object : Runnable {
      override fun run() {
        viewPager?.let { viewPager ->
          val currentItem = viewPager.currentItem
          viewPager?.setCurrentItem(currentItem + 1, true)

          // Reposts itself, so advancing repeats every five seconds until the handler's callbacks
          // are removed.
          carouselHandler.postDelayed(this, 5 * 1000L)
        }
      }
    }, 5 * 1000L)
  }

  /**
   * Clears the adapter, indicators and references, and stops the pending runnable so it no longer
   * moves pages after detach.
   */
  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()

    viewPager?.let {
      it.adapter = null
    }
    viewPager = null

    indicatorContainer?.let {
      it.removeAllViews()
    }
    indicatorContainer = null

    carouselHandler.removeCallbacksAndMessages(null)
  }
}
