/*
 * Renders each special-feature content cassette in a RecyclerView, either as a row of up to three
 * horizontal title tiles or as a stack of up to three vertical title cards, plus an optional ad
 * image above or below. onCreateViewHolder inflates the binding and stores the parent Context,
 * which onBindViewHolder later uses for strings and colors. The ViewHolder's getters bundle each
 * slot's views into a HorizontalCassette or VerticalCassette, so both layouts can be filled by
 * title index. A tapped slot passes its cassette and title indexes to onClickTitle, which logs an
 * analytics event and navigates to the title information screen. dataUpdate swaps the backing
 * array and rebinds every row.
 */
package com.telbevo.pubnxtapp.features.specialfeature.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.common.enums.TitleInformationTabSelectType
import com.telbevo.pubnxtapp.common.enums.UpdateType
import com.telbevo.pubnxtapp.databinding.FragmentSpecialFeatureContentCassetteBinding
import com.telbevo.pubnxtapp.extensions.loadBitmapCustomizable
import com.telbevo.pubnxtapp.features.analytics.firebase.FirebaseEventSpecialFeature
import com.telbevo.pubnxtapp.features.specialfeature.model.SpecialFeatureContentCassetteModel

/**
 * contentCassetteList is a var so dataUpdate can replace it, and specialFeatureId is sent with
 * every thumbnail tap event.
 */
class SpecialFeatureAdapter(
    private var contentCassetteList: Array<SpecialFeatureContentCassetteModel>,
    private var specialFeatureId: String
) : RecyclerView.Adapter<SpecialFeatureAdapter.ViewHolder>() {

    /**
     * Set in onCreateViewHolder. Binding depends on it already being set, and RecyclerView always
     * creates a holder before binding it.
     */
    private lateinit var context: Context

    /**
     * Holds one inflated cassette layout, which contains both the horizontal and the vertical
     * variant and both ad slots.
     */
    inner class ViewHolder(val binding: FragmentSpecialFeatureContentCassetteBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * onBindViewHolder shows exactly one of these two groups, chosen by the cassette's
         * dispType.
         */
        val horizontalViewGroup: LinearLayout = binding.contentCassetteHorizontal
        val verticalViewGroup: LinearLayout = binding.contentCassetteVertical

        /**
         * onBindViewHolder shows the container that holds the ad and hides the other.
         */
        val topAdLayout: LinearLayout = binding.topAdLayout
        val bottomAdLayout: LinearLayout = binding.bottomAdLayout
        val topAd: ImageView = binding.topAd
        val bottomAd: ImageView = binding.bottomAd

        /**
         * Bundles the views of one horizontal slot so the bind loop can treat the left, center and
         * right slots alike.
         */
        inner class HorizontalCassette(
            var viewGroup: View,
            var image: ImageView,
            var title: TextView,
            var genre: TextView,
            var upIcon: ImageView,
            var freeIcon: ImageView,
            var freePassIcon: ImageView
        )

        /**
         * Each call builds a new wrapper around the same binding views, so nothing is cached
         * between binds.
         */
        fun getHorizontalLeftCassette(): HorizontalCassette {
            with(binding) {
                return HorizontalCassette(
                    contentCassetteHorizontalLeft,
                    contentCassetteHorizontalLeftImage,
                    contentCassetteHorizontalLeftTitle,
                    contentCassetteHorizontalLeftGenre,
                    contentCassetteHorizontalLeftUpIcon,
                    contentCassetteHorizontalLeftFreeIcon,
                    contentCassetteHorizontalLeftFreePassIcon
                )
            }
        }

        fun getHorizontalCenterCassette(): HorizontalCassette {
            with(binding) {
                return HorizontalCassette(
                    contentCassetteHorizontalCenter,
                    contentCassetteHorizontalCenterImage,
                    contentCassetteHorizontalCenterTitle,
                    contentCassetteHorizontalCenterGenre,
                    contentCassetteHorizontalCenterUpIcon,
                    contentCassetteHorizontalCenterFreeIcon,
                    contentCassetteHorizontalCenterFreePassIcon
                )
            }
        }

        fun getHorizontalRightCassette(): HorizontalCassette {
            with(binding) {
                return HorizontalCassette(
                    contentCassetteHorizontalRight,
                    contentCassetteHorizontalRightImage,
                    contentCassetteHorizontalRightTitle,
                    contentCassetteHorizontalRightGenre,
                    contentCassetteHorizontalRightUpIcon,
                    contentCassetteHorizontalRightFreeIcon,
                    contentCassetteHorizontalRightFreePassIcon
                )
            }
        }

        /**
         * Like HorizontalCassette, but with author, abstract and a separate campaign text line in
         * place of the genre line.
         */
        inner class VerticalCassette(
            var viewGroup: View,
            var image: ImageView,
            var title: TextView,
            var auth: TextView,
            var abst: TextView,
            var upIcon: ImageView,
            var freeIcon: ImageView,
            var freePassIcon: ImageView,
            var campaignText: TextView
        )

        fun getVerticalTopCassette(): VerticalCassette {
            with(binding) {
                return VerticalCassette(
                    contentCassetteVerticalTop,
                    contentCassetteVerticalTopImage,
                    contentCassetteVerticalTopTitle,
                    contentCassetteVerticalTopAuth,
                    contentCassetteVerticalTopAbst,
                    contentCassetteVerticalTopUpIcon,
                    contentCassetteVerticalTopFreeIcon,
                    contentCassetteVerticalTopFreePassIcon,
                    contentCassetteVerticalTopCampaignText
                )
            }
        }

        fun getVerticalCenterCassette(): VerticalCassette {
            with(binding) {
                return VerticalCassette(
                    contentCassetteVerticalCenter,
                    contentCassetteVerticalCenterImage,
                    contentCassetteVerticalCenterTitle,
                    contentCassetteVerticalCenterAuth,
                    contentCassetteVerticalCenterAbst,
                    contentCassetteVerticalCenterUpIcon,
                    contentCassetteVerticalCenterFreeIcon,
                    contentCassetteVerticalCenterFreePassIcon,
                    contentCassetteVerticalCenterCampaignText
                )
            }
        }

        fun getVerticalBottomCassette(): VerticalCassette {
            with(binding) {
                return VerticalCassette(
                    contentCassetteVerticalBottom,
                    contentCassetteVerticalBottomImage,
                    contentCassetteVerticalBottomTitle,
                    contentCassetteVerticalBottomAuth,
                    contentCassetteVerticalBottomAbst,
                    contentCassetteVerticalBottomUpIcon,
                    contentCassetteVerticalBottomFreeIcon,
                    contentCassetteVerticalBottomFreePassIcon,
                    contentCassetteVerticalBottomCampaignText
                )
            }
        }
    }

    /**
     * Capturing parent.context here is what makes the lateinit context usable in onBindViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val binding = FragmentSpecialFeatureContentCassetteBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    /**
     * Fills one cassette row. It picks the layout, fills up to three slots in title order, and
     * then sets the ad image.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val contentCassette = contentCassetteList[position]
        // A cassette with no titles hides its layouts and ad section and skips all other binding.
        if (contentCassette.titles.isEmpty()) {
            // 何も表示しない
            holder.horizontalViewGroup.visibility = View.GONE
            holder.verticalViewGroup.visibility = View.GONE
            holder.topAdLayout.visibility = View.GONE
            holder.bottomAdLayout.visibility = View.GONE
            return
        }
        // Only dispType 1 selects the horizontal layout. Any other value, such as 0 or 2, falls to
        // the vertical branch.
        if (contentCassette.dispType == 1) {
            holder.horizontalViewGroup.visibility = View.VISIBLE
            holder.verticalViewGroup.visibility = View.GONE
            // The list order maps title index 0, 1 and 2 to the left, center and right slots.
            val horizontalCassetteViewList =
                listOf(
                    holder.getHorizontalLeftCassette(),
                    holder.getHorizontalCenterCassette(),
                    holder.getHorizontalRightCassette()
                )
            horizontalCassetteViewList.forEach { it.viewGroup.visibility = View.INVISIBLE }
            contentCassette.titles.forEachIndexed { index, contentCassetteTitleModel ->
                if (index >= horizontalCassetteViewList.size) {
                    return@forEachIndexed
                }
                val cassette = horizontalCassetteViewList[index]
                cassette.viewGroup.visibility = View.VISIBLE
                // NONE hides the badge, and UP or NEW swaps in the matching drawable. Any other
                // result leaves upIcon exactly as it was.
                when (UpdateType.fromValue(contentCassetteTitleModel.updateType)) {
                    UpdateType.NONE -> {
                        cassette.upIcon.visibility = View.GONE
                    }

                    UpdateType.UP -> {
                        cassette.upIcon.setImageResource(R.drawable.ic_up)
                        cassette.upIcon.visibility = View.VISIBLE
                    }

                    UpdateType.NEW -> {
                        cassette.upIcon.setImageResource(R.drawable.ic_new)
                        cassette.upIcon.visibility = View.VISIBLE
                    }

                    else -> {}
                }
                cassette.title.text = contentCassetteTitleModel.titleName
                // The lambda captures the adapter position and title index at bind time, and
                // onClickTitle uses both to look up contentCassetteList.
                cassette.viewGroup.setOnClickListener { onClickTitle(it, position, index) }

                // The flags are nullable, so "== true" treats null as false. A free pass takes
                // precedence over a campaign-free offer. For example, freePassFlg null with
                // cpFreeFlg true shows the cp-free text.
                if (contentCassetteTitleModel.freePassFlg == true) {
                    cassette.freePassIcon.visibility = View.VISIBLE
                    cassette.freeIcon.visibility = View.GONE
                    // In the horizontal layout, campaign text replaces the genre line, formatted
                    // with freePassCount.
                    cassette.genre.text = context.getString(
                        R.string.campaign_contents_free_pass,
                        contentCassetteTitleModel.freePassCount
                    )
                    // The highlight color marks campaign text. The plain-genre branch restores
                    // secondary_text, because recycled views may still carry the highlight.
                    cassette.genre.setTextColor(ContextCompat.getColor(context, R.color.story_50_free_text))
                } else if (contentCassetteTitleModel.cpFreeFlg == true) {
                    cassette.freePassIcon.visibility = View.GONE
                    // freeIcon depends only on isChargeFree and is independent of the campaign
                    // text.
                    cassette.freeIcon.visibility = if (contentCassetteTitleModel.isChargeFree) View.VISIBLE else View.GONE
                    cassette.genre.text = context.getString(
                        R.string.campaign_contents_cp_free,
                        contentCassetteTitleModel.cpFreeCount
                    )
                    cassette.genre.setTextColor(ContextCompat.getColor(context, R.color.story_50_free_text))
                } else {
                    cassette.freePassIcon.visibility = View.GONE
                    cassette.freeIcon.visibility = if (contentCassetteTitleModel.isChargeFree) View.VISIBLE else View.GONE
                    cassette.genre.text = contentCassetteTitleModel.genre
                    cassette.genre.setTextColor(ContextCompat.getColor(context, R.color.secondary_text))
                }

                // Starts the thumbnail load. The image stays invisible until the bitmap arrives.
                loadImage(cassette.image, contentCassetteTitleModel.thumbnailUrl)
            }
        } else {
            holder.horizontalViewGroup.visibility = View.GONE
            holder.verticalViewGroup.visibility = View.VISIBLE
            // The list order maps title index 0, 1 and 2 to the top, center and bottom cards.
            val verticalCassetteViewList =
                listOf(
                    holder.getVerticalTopCassette(),
                    holder.getVerticalCenterCassette(),
                    holder.getVerticalBottomCassette()
                )
            verticalCassetteViewList.forEach { it.viewGroup.visibility = View.GONE }
            // Follows the same per-slot rules as the horizontal loop, but also fills the author
            // and abstract text.
            contentCassette.titles.forEachIndexed { index, contentCassetteTitleModel ->
                if (index >= verticalCassetteViewList.size) {
                    return@forEachIndexed
                }
                val cassette = verticalCassetteViewList[index]
                cassette.viewGroup.visibility = View.VISIBLE
                when (UpdateType.fromValue(contentCassetteTitleModel.updateType)) {
                    UpdateType.NONE -> {
                        cassette.upIcon.visibility = View.GONE
                    }

                    UpdateType.UP -> {
                        cassette.upIcon.setImageResource(R.drawable.ic_up)
                        cassette.upIcon.visibility = View.VISIBLE
                    }

                    UpdateType.NEW -> {
                        cassette.upIcon.setImageResource(R.drawable.ic_new)
                        cassette.upIcon.visibility = View.VISIBLE
                    }

                    else -> {}
                }
                cassette.title.text = contentCassetteTitleModel.titleName
                cassette.auth.text = contentCassetteTitleModel.authorNames
                cassette.abst.text = contentCassetteTitleModel.abst
                cassette.viewGroup.setOnClickListener { onClickTitle(it, position, index) }

                // The vertical card has a dedicated campaignText view, so campaign wording is
                // shown there and the abstract and author stay visible.
                if (contentCassetteTitleModel.freePassFlg == true) {
                    cassette.freePassIcon.visibility = View.VISIBLE
                    cassette.freeIcon.visibility = View.GONE
                    cassette.campaignText.visibility = View.VISIBLE
                    cassette.campaignText.text = context.getString(
                        R.string.campaign_contents_free_pass,
                        contentCassetteTitleModel.freePassCount
                    )
                } else if (contentCassetteTitleModel.cpFreeFlg == true) {
                    cassette.freePassIcon.visibility = View.GONE
                    cassette.freeIcon.visibility = if (contentCassetteTitleModel.isChargeFree) View.VISIBLE else View.GONE
                    cassette.campaignText.visibility = View.VISIBLE
                    cassette.campaignText.text = context.getString(
                        R.string.campaign_contents_cp_free,
                        contentCassetteTitleModel.cpFreeCount
                    )
                } else {
                    cassette.freePassIcon.visibility = View.GONE
                    cassette.freeIcon.visibility = if (contentCassetteTitleModel.isChargeFree) View.VISIBLE else View.GONE
                    // With no campaign, the campaign line is removed with GONE so it takes no
                    // space in the card.
                    cassette.campaignText.visibility = View.GONE
                }

                loadImage(cassette.image, contentCassetteTitleModel.thumbnailUrl)
            }
        }

        // An ad appears only when adImageUrl is non-null. isBottomAd must be exactly true for the
        // bottom slot, so null or false places the ad on top.
        if (contentCassette.adImageUrl != null) {
            if (contentCassette.isBottomAd == true) {
                holder.topAdLayout.visibility = View.GONE
                holder.bottomAdLayout.visibility = View.VISIBLE
                val bottomAd = holder.bottomAd
                // Coil loads the image asynchronously into the ImageView. The request is built
                // from the view's own context.
                Coil.imageLoader(bottomAd.context).enqueue(
                    ImageRequest.Builder(bottomAd.context)
                        .data(contentCassette.adImageUrl)
                        .target(bottomAd)
                        .build()
                )
            } else {
                holder.bottomAdLayout.visibility = View.GONE
                holder.topAdLayout.visibility = View.VISIBLE
                val topAd = holder.topAd
                Coil.imageLoader(topAd.context).enqueue(
                    ImageRequest.Builder(topAd.context)
                        .data(contentCassette.adImageUrl)
                        .target(topAd)
                        .build()
                )
            }
        } else {
            // With no ad URL, both ad containers are collapsed.
            holder.topAdLayout.visibility = View.GONE
            holder.bottomAdLayout.visibility = View.GONE
        }
    }

    /**
     * One row per cassette in the current array.
     */
    override fun getItemCount(): Int {
        return contentCassetteList.size
    }

    /**
     * Replaces the whole array and redraws every row. Click listeners bound later read indexes
     * from this new array.
     */
    fun dataUpdate(contentCassetteList: Array<SpecialFeatureContentCassetteModel>) {
        this.contentCassetteList = contentCassetteList
        notifyDataSetChanged()
    }

    /**
     * ccPosition selects the cassette and tPosition selects the title within it, both as captured
     * when the slot was bound.
     */
    private fun onClickTitle(view: View, ccPosition: Int, tPosition: Int) {
        val titles = contentCassetteList[ccPosition].titles[tPosition]
        // getTitle supplies the navigation argument, and its titleId goes to analytics.
        val title = titles.getTitle

        // The event is logged before navigation, so a tap is recorded even if navigating fails.
        FirebaseEventSpecialFeature.tapThumbnail(specialFeatureId, title.titleId)
        // Opens title information with the STORY tab preselected.
        val action = SpecialFeatureFragmentDirections.actionNavigationSpecialFeatureToTitleInformationFragment(
            title,
            TitleInformationTabSelectType.STORY
        )
        // The NavController is found from the clicked view's hierarchy, so the view must still be
        // attached.
        Navigation.findNavController(view).navigate(action)
    }

    /**
     * Hides the view first so a recycled slot never shows the previous title's thumbnail while the
     * new one loads.
     */
    private fun loadImage(imageView: ImageView, uri: String) {
        // Hidden until the bitmap has been loaded
        imageView.visibility = View.INVISIBLE
        // loadBitmapCustomizable invokes this lambda once loading completes, which reveals the
        // view.
        imageView.loadBitmapCustomizable(uri) {
            imageView.visibility = View.VISIBLE
        }
    }
}
