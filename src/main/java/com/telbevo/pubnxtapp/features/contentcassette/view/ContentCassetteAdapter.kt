/*
 * Lists the content cassettes of the home screen and the volume page, one row per cassette: its
 * name, a "more" link to the cassette detail, its titles (dispType 1 as a three-column grid, others
 * as a vertical list) and an optional ad image above or below. The screen is told by the current
 * navigation destination. Once every cassette has reported all its images loaded, the
 * all-cassette listener fires.
 */
package com.telbevo.pubnxtapp.features.contentcassette.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.Navigation
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.common.enums.TitleInformationTabSelectType
import com.telbevo.pubnxtapp.databinding.FragmentHomeContentCassetteBinding
import com.telbevo.pubnxtapp.extensions.loadBitmapCustomizable
import com.telbevo.pubnxtapp.features.analytics.firebase.FirebaseEventComics
import com.telbevo.pubnxtapp.features.analytics.firebase.FirebaseEventHome
import com.telbevo.pubnxtapp.features.contentcassette.model.ContentCassetteModel
import com.telbevo.pubnxtapp.features.home.view.HomeFragmentDirections
import com.telbevo.pubnxtapp.features.title.model.TitleMiniModel
import com.telbevo.pubnxtapp.features.volumepage.view.VolumePageFragmentDirections

/**
 * Each bind fills one row from contentCassetteList and gives it a fresh nested titles adapter
 * whose title taps go to openTitle and whose image-loaded report goes to onCassetteLoaded. Those
 * reports add the row's position to loadedCassettes, which is compared with the list size to
 * decide when to fire onAllCassetteLoadedListener. dataUpdate swaps the list and empties that set
 * before redrawing, so reports from the old list never count toward the new one. Navigation and
 * analytics both branch on whether the current destination is homeFragment.
 */
class ContentCassetteAdapter : RecyclerView.Adapter<ContentCassetteAdapter.ViewHolder>() {

    /**
     * Replaced only by dataUpdate; positions passed to onBindViewHolder index straight into it.
     */
    private var contentCassetteList: Array<ContentCassetteModel> = emptyArray()
    /**
     * A set of positions, so a row that is rebound and reports again is not counted twice. With 3
     * cassettes, positions 0 and 1 reporting gives size 2, and only a report from position 2
     * brings it to 3.
     */
    private val loadedCassettes = mutableSetOf<Int>()
    /**
     * Stays null until setOnAllCassetteLoadedListener is called; a completion reached before then
     * invokes nothing.
     */
    private var onAllCassetteLoadedListener: (() -> Unit)? = null

    inner class ViewHolder(val binding: FragmentHomeContentCassetteBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = FragmentHomeContentCassetteBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val contentCassette = contentCassetteList[position]
        val binding = holder.binding
        val context = binding.root.context
        binding.contentCassetteName.text = contentCassette.contentCassetteName

        // One listener serves both the text and the arrow. From homeFragment the detail opens on
        // the STORY tab; from any other destination it opens on the VOLUME tab and logs the comics
        // event instead.
        val showMoreListener = View.OnClickListener { view ->
            val navController = Navigation.findNavController(view)
            val action = if (navController.currentDestination?.id == R.id.homeFragment) {
                FirebaseEventHome.tapContentsCassetteSeeMoreLink(contentCassette.contentCassetteId)
                HomeFragmentDirections.actionNavigationHomeToContentCassetteDetail(
                    contentCassette.contentCassetteId, contentCassette.contentCassetteName, TitleInformationTabSelectType.STORY
                )
            } else {
                FirebaseEventComics.contentsCassetteSeeMoreLink(contentCassette.contentCassetteId)
                VolumePageFragmentDirections.actionNavigationVolumeListToContentCassetteDetail(
                    contentCassette.contentCassetteId, contentCassette.contentCassetteName, TitleInformationTabSelectType.VOLUME
                )
            }
            navController.navigate(action)
        }
        binding.textShowMore.setOnClickListener(showMoreListener)
        binding.iconMoreShowArrow.setOnClickListener(showMoreListener)

        // Takes a nullable title because the list adapter's callback passes TitleMiniModel?; a
        // null title does nothing. The nav controller is found from the row's root view, not from
        // the tapped view.
        val openTitle = { title: TitleMiniModel? ->
            if (title != null) {
                val navController = Navigation.findNavController(binding.root)
                val action = if (navController.currentDestination?.id == R.id.homeFragment) {
                    FirebaseEventHome.tapContentsCassetteThumbnail(contentCassette.contentCassetteId, title.titleId)
                    HomeFragmentDirections.actionNavigationHomeToTitleInformationFragment(title, TitleInformationTabSelectType.STORY)
                } else {
                    FirebaseEventComics.tapContentsCassetteThumbnail(contentCassette.contentCassetteId, title.titleId)
                    VolumePageFragmentDirections.actionNavigationVolumeListToTitleInformationFragment(title, TitleInformationTabSelectType.VOLUME)
                }
                navController.navigate(action)
            }
        }
        // Captures this bind's position, so a recycled holder rebound elsewhere reports under its
        // new position.
        val onCassetteLoaded = {
            loadedCassettes.add(position)
            if (loadedCassettes.size == contentCassetteList.size) {
                onAllCassetteLoadedListener?.invoke()
            }
        }

        // dispType 1 gives a three-column grid; any other value, including 0, gives the vertical
        // list. A new layout manager and adapter are set on every bind.
        if (contentCassette.dispType == 1) {
            binding.recyclerView.layoutManager = GridLayoutManager(context, 3)
            binding.recyclerView.adapter = ContentCassetteTitlesGridAdapter(contentCassette.titles).apply {
                setOnClickTitleListener(object : ContentCassetteTitlesGridAdapter.OnClickTitleListener {
                    override fun onClickTitle(title: TitleMiniModel) = openTitle(title)
                })
                setOnAllImageLoadedListener(object : ContentCassetteTitlesGridAdapter.OnAllImageLoadedListener {
                    override fun onAllImageLoaded() = onCassetteLoaded()
                })
            }
        } else {
            binding.recyclerView.layoutManager = LinearLayoutManager(context)
            binding.recyclerView.adapter = ContentCassetteTitlesListAdapter(contentCassette.titles).apply {
                setOnClickTitleListener(object : ContentCassetteTitlesListAdapter.OnClickTitleListener {
                    override fun onClickTitle(title: TitleMiniModel?) = openTitle(title)
                })
                setOnAllImageLoadedListener(object : ContentCassetteTitlesListAdapter.OnAllImageLoadedListener {
                    override fun onAllImageLoaded() = onCassetteLoaded()
                })
            }
        }

        // Both ad layouts are hidden first because holders are recycled; a row without an ad would
        // otherwise keep a previous row's banner.
        binding.topAdLayout.visibility = View.GONE
        binding.bottomAdLayout.visibility = View.GONE
        // With an ad URL, isBottomAd null or false both choose the top slot; only true chooses the
        // bottom.
        contentCassette.adImageUrl?.let { adImageUrl ->
            val ad = if (contentCassette.isBottomAd == true) binding.bottomAd else binding.topAd
            (if (contentCassette.isBottomAd == true) binding.bottomAdLayout else binding.topAdLayout).visibility = View.VISIBLE
            // The empty callback means the ad image never counts toward the cassette being loaded.
            ad.loadBitmapCustomizable(adImageUrl) {}
            ad.setOnClickListener { view ->
                val navController = Navigation.findNavController(view)
                // On any destination other than homeFragment, a tap on the ad is ignored.
                if (navController.currentDestination?.id == R.id.homeFragment) {
                    FirebaseEventHome.tapRankingBanner()
                    navController.navigate(HomeFragmentDirections.actionNavigationHomeToRanking())
                }
            }
        }
    }

    override fun getItemCount(): Int = contentCassetteList.size

    fun setOnAllCassetteLoadedListener(listener: () -> Unit) {
        onAllCassetteLoadedListener = listener
    }

    fun dataUpdate(contentCassetteList: Array<ContentCassetteModel>) {
        this.contentCassetteList = contentCassetteList
        // Cleared before the redraw so that completion is counted again from zero for the new
        // list.
        loadedCassettes.clear()
        notifyDataSetChanged()
    }
}
