/*
 * Shows one title's detail screen with two pages, a story list and a volume list, chosen through a
 * tab bar linked to a ViewPager2 that cannot be swiped. The fragment reads the title id, entry
 * type and requested tab from navigation arguments. On every resume it asks
 * TitleInformationViewModel to load story and volume detail, and in the load callback it fills the
 * header, chips, update icons and free pass bar through setViewData. View model LiveData drives
 * errors, favorites, sharing, scroll-to-top and recommendation data, and options menu taps call
 * back into the view model. Recommendation data is held by the fragment and kept across recreation
 * as JSON in the saved state.
 */
package com.telbevo.pubnxtapp.features.title.information.view

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import coil.load
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.common.enums.BannerType
import com.telbevo.pubnxtapp.common.enums.SearchType
import com.telbevo.pubnxtapp.common.enums.TitleInformationTabSelectType
import com.telbevo.pubnxtapp.common.enums.UpdateType
import com.telbevo.pubnxtapp.common.error.BladeApiErrorHandler
import com.telbevo.pubnxtapp.common.error.BladeApiResultHandler
import com.telbevo.pubnxtapp.databinding.FragmentTitleInformationBinding
import com.telbevo.pubnxtapp.databinding.TagItemAutherBinding
import com.telbevo.pubnxtapp.databinding.TagItemOtherBinding
import com.telbevo.pubnxtapp.domain.model.FreePassTotalModel
import com.telbevo.pubnxtapp.domain.usecase.FreePassViewUseCase
import com.telbevo.pubnxtapp.extensions.centeringHeaderSet
import com.telbevo.pubnxtapp.extensions.navigate
import com.telbevo.pubnxtapp.extensions.numberFormat
import com.telbevo.pubnxtapp.features.analytics.AnalyticsManager
import com.telbevo.pubnxtapp.features.analytics.ScreenClass
import com.telbevo.pubnxtapp.features.dialog.view.ErrorMessageDialog
import com.telbevo.pubnxtapp.features.dialog.view.FreePassDialog
import com.telbevo.pubnxtapp.features.offline.NetworkStatusManager
import com.telbevo.pubnxtapp.features.rewardedvideo.RewardedVideoManager
import com.telbevo.pubnxtapp.features.contentcassette.recommend.model.RecommendGenreListModel
import com.telbevo.pubnxtapp.features.title.information.viewmodel.TitleInformationViewModel
import com.telbevo.pubnxtapp.util.LogUtil
import com.telbevo.pubnxtapp.util.ShareUtil
import com.telbevo.pubnxtapp.util.UserUtil
import com.google.android.material.chip.Chip
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.hilt.android.AndroidEntryPoint

/**
 * The view model comes from viewModels, so it is scoped to this fragment and outlives view
 * recreation; clearModel in onViewCreated and onDestroy resets it at both ends.
 */
@AndroidEntryPoint(Fragment::class)
class TitleInformationFragment : Hilt_TitleInformationFragment() {
    /**
     * Navigation arguments: titleId is an object carrying titleId, titleName and the counts read
     * later, type tells where the user came from, and tabPosition may name a tab or be
     * NODESIGNATION.
     */
    private val args by navArgs<TitleInformationFragmentArgs>()

    internal val viewModel by viewModels<TitleInformationViewModel>()
    /**
     * Tracks the tab whose data is on screen; getCurrentTitleId reads it, so the link, favorite
     * and share actions act on the story or volume title to match.
     */
    private var currentType: ContentsType = ContentsType.Story

    // fragmentのメモリにレコメンドのデータを持っておく
    var recommendData: RecommendGenreListModel? = null
        /**
         * Only this fragment writes it, either from the restored state in onCreate or from the
         * recommend observer; other code can only read it.
         */
        private set

    internal lateinit var binding: FragmentTitleInformationBinding

    companion object {
        /**
         * Bundle key for the JSON form of recommendData written in onSaveInstanceState and read
         * back in onCreate.
         */
        private const val KEY_SAVED_RECOMMEND_DATA = "saved_recommend_data"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Parses the saved JSON back into a model; any parse failure is swallowed by runCatching,
        // so saved stays null and the data is fetched again below.
        val saved =
            savedInstanceState?.getString(KEY_SAVED_RECOMMEND_DATA)?.let { original ->
                runCatching {
                    Moshi
                        .Builder()
                        .addLast(KotlinJsonAdapterFactory())
                        .build()
                        .adapter(RecommendGenreListModel::class.java)
                        .fromJson(original)
                }.getOrNull()
            }
        // A fresh fetch runs only when nothing usable was restored, so a rotation does not request
        // the recommendation again.
        if (saved == null) {
            viewModel.getRecommendGenre(args.titleId.titleId)
        } else {
            recommendData = saved
        }

        // Starts the free pass check in onCreate rather than per view, so it runs once per
        // fragment instance.
        viewModel.hasBannerLinkFreePass()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentTitleInformationBinding.inflate(inflater, container, false)
        return binding.root
    }

    private lateinit var customTabStoryView: View
    private lateinit var customTabVolumeView: View

    private lateinit var storyTabUpIcon: ImageView
    private lateinit var volumeTabUpIcon: ImageView

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Resets the view model before observers attach, so stale detail from an earlier view is
        // not drawn before the new load finishes.
        viewModel.clearModel()

        binding.loadingView.visibility = View.VISIBLE
        // The listener returns true and so consumes every touch; the content underneath stays
        // blocked until the load callback in onResume hides this view.
        binding.loadingView.setOnTouchListener { _, _ -> true }
        centeringHeaderSet("", true)
        setHasOptionsMenu(true)

        binding.titleInformationLink.isClickable = true
        binding.titleInformationLink.setOnClickListener {
            onClickTitleInformationLink()
        }
        binding.freePassBar.freePassLayout.setOnClickListener {
            onClickFreePassBar()
        }

        binding.viewPager.adapter = TitleListPagerAdapter(this, viewModel)
        // Swiping is disabled, so pages change only through tab taps or the setCurrentItem calls
        // below and in onResume.
        binding.viewPager.isUserInputEnabled = false
        binding.campaignList.adapter = CampaignAdapter(listOf())

        // Both tabs use the same layout inflated separately without attaching, since the mediator
        // installs them as custom views; their icon views are kept in fields so setViewData can
        // update them.
        customTabStoryView =
            LayoutInflater.from(context).inflate(
                R.layout.titleinfo_tab,
                binding.topTablayout,
                false,
            )
        customTabVolumeView =
            LayoutInflater.from(context).inflate(
                R.layout.titleinfo_tab,
                binding.topTablayout,
                false,
            )
        storyTabUpIcon = customTabStoryView.findViewById<ImageView>(R.id.icon)
        volumeTabUpIcon = customTabVolumeView.findViewById<ImageView>(R.id.icon)

        RewardedVideoManager(
            requireActivity(),
            RewardedVideoManager.AdType.DETAIL,
        ).apply {
            // The ad is preloaded only when canAdLoad allows it.
            if (canAdLoad) loadAd(3) // 詳細画面で読み込む
        }

        // タブにアイコンなどを指定したい場合に使う
        TabLayoutMediator(binding.topTablayout, binding.viewPager) { tab, position ->
            when (position) {
                // Position 0 is the story page and position 1 the volume page, matching the two
                // pages of TitleListPagerAdapter and the screen classes used in onResume.
                0 -> {
                    customTabStoryView.findViewById<TextView>(R.id.menu_title).text = getString(R.string.story_unit)
                    tab.customView = customTabStoryView
                }

                1 -> {
                    customTabVolumeView.findViewById<TextView>(R.id.menu_title).text = getString(R.string.volume_unit)
                    tab.customView = customTabVolumeView
                }
            }
        }.attach()

        binding.topTablayout.addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                // Runs both for user taps and for setCurrentItem calls that change the page, since
                // the mediator keeps the selected tab in step with the pager; each case redraws
                // the header for that tab and logs a screen view.
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // タブを選択時
                    when (tab?.position) {
                        ContentsType.Story.tabPosition -> {
                            setViewData(ContentsType.Story)
                            val data = viewModel.titleInformationData.value
                            if (data != null) {
                                val titleId = data.titleId
                                val titleName = data.titleName
                                // The screen view is sent only when a story model is loaded and
                                // both its id and name are non-empty; before the first load the
                                // cast yields null and nothing is logged.
                                if (!titleName.isNullOrEmpty() && titleId.isNotEmpty() && titleName.isNotEmpty()) {
                                    AnalyticsManager.screenViewEvent(
                                        ScreenClass.MANGA_DETAILS_WA_LIST,
                                        titleId,
                                        titleName,
                                    )
                                }
                            }
                        }

                        ContentsType.Volume.tabPosition -> {
                            setViewData(ContentsType.Volume)
                            val data = viewModel.titleInformationData.value
                            if (data != null) {
                                val titleId = data.titleId
                                val titleName = data.titleName
                                if (!titleName.isNullOrEmpty() && titleId.isNotEmpty() && titleName.isNotEmpty()) {
                                    AnalyticsManager.screenViewEvent(
                                        ScreenClass.MANGA_DETAILS_COMICS_LIST,
                                        titleId,
                                        titleName,
                                    )
                                }
                            }
                        }
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    // タブが非選択時
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                    // タブを再選択時
                }
            },
        )

        // 画面遷移の種類による出しわけ
        if (args.type == TitleInformationTabSelectType.NODESIGNATION) {
            // DO NOTHING
        } else {
            // Without a requested tab, the library entry types pick a tab from the id prefix: for
            // example type FROM_LIBRARY with a title id starting with "W" opens the story page,
            // any other id the volume page; other types use their own value as the page index.
            if (args.tabPosition == TitleInformationTabSelectType.NODESIGNATION) {
                if (args.type.value == TitleInformationTabSelectType.FROM_LIBRARY.value ||
                    args.type.value == TitleInformationTabSelectType.FROM_STR_LIBRARY.value ||
                    args.type.value == TitleInformationTabSelectType.FROM_VOL_LIBRARY.value ||
                    args.type.value == TitleInformationTabSelectType.FROM_STR_LIBRARY_NO_BUY.value
                ) {
                    // titleIdからtabを推測
                    if (args.titleId.titleId.startsWith("W")) {
                        binding.viewPager.setCurrentItem(TitleInformationTabSelectType.STORY.value, false)
                    } else {
                        binding.viewPager.setCurrentItem(TitleInformationTabSelectType.VOLUME.value, false)
                    }
                } else {
                    // 値をそのまま適用 0 = story 1 = volume
                    binding.viewPager.setCurrentItem(args.type.value, false)
                }
            } else {
                // With a requested tab, STORY selects the story page and every other value selects
                // the volume page.
                if (args.tabPosition.value == TitleInformationTabSelectType.STORY.value) {
                    binding.viewPager.setCurrentItem(TitleInformationTabSelectType.STORY.value, false)
                } else {
                    binding.viewPager.setCurrentItem(TitleInformationTabSelectType.VOLUME.value, false)
                }
            }
        }

        // Each new free pass total redraws the bar text and, when a charge time exists, restarts
        // the countdown timer.
        viewModel.freePassTotalModel.observe(viewLifecycleOwner) { freePassTotalModel ->
            setFreePassBar(freePassTotalModel)
        }
        // Replaces the campaign list contents, treating a null list as empty.
        viewModel.campaignList.observe(viewLifecycleOwner) {
            (binding.campaignList.adapter as CampaignAdapter).dataUpdate(viewModel.campaignList.value ?: emptyList())
        }

        // After the result handler runs, the code and message are blanked in place and the reading
        // check and free pass update type are reset, so the handled error leaves no state behind
        // for the next request.
        viewModel.errorCode.observe(viewLifecycleOwner) { errorCode ->
            val context = requireContext()
            // Depending on the handler's flags the user is logged out or this screen is popped;
            // logout takes precedence when both are set.
            BladeApiResultHandler(context).handle(errorCode!!) { errorFlg ->
                if (errorFlg.shouldLogout) {
                    UserUtil.logout(requireContext())
                } else if (errorFlg.shouldPopBackStack) {
                    findNavController().popBackStack()
                }
            }

            // 値の初期化
            viewModel.errorCode.value?.message = ""
            viewModel.errorCode.value?.code = ""

            viewModel.clearReadingCheckResult()

            // Update typeの初期化
            viewModel.clearFreePassUpdateType()
        }

        // Null values are skipped, so only a real exception reaches the handler; afterwards the
        // exception and related view model state are cleared.
        viewModel.exception.observe(viewLifecycleOwner) { e ->
            if (e == null) return@observe
            val context = requireContext()
            BladeApiErrorHandler(context).handle(e) { errorFlg ->
                if (errorFlg.shouldLogout) {
                    UserUtil.logout(requireContext())
                } else if (errorFlg.shouldPopBackStack) {
                    findNavController().popBackStack()
                }
            }

            // 値の初期化
            viewModel.clearException()
            viewModel.clearReadingCheckResult()
            // Update typeの初期化
            viewModel.clearFreePassUpdateType()
        }

        // The pop runs inside event.handle, so the navigation happens through that event object
        // rather than on every emission.
        viewModel.cannotOpenContentFlag.observe(viewLifecycleOwner) { event ->
            event.handle {
                findNavController().popBackStack()
            }
        }

        viewModel.isTitleFavorite.observe(viewLifecycleOwner) {
            // Rebuilding the menu makes onCreateOptionsMenu pick the filled or empty star and
            // re-create the favorite item, which re-enables it after onOptionsItemSelected
            // disabled it.
            requireActivity().invalidateOptionsMenu()
        }
        viewModel.isFavorite.observe(viewLifecycleOwner) { observe ->
            LogUtil.d("お気に入り登録 : $observe" + this.viewLifecycleOwner)
        }

        viewModel.isResult.observe(viewLifecycleOwner) { observe ->
            LogUtil.d("お気に入り解除 : $observe" + this.viewLifecycleOwner)
        }

        // シェア処理
        viewModel.shareData.observe(viewLifecycleOwner) { shareData ->
            shareData?.let {
                // Opens the system share view for whatever share data the view model produced
                // after the share button was tapped.
                ShareUtil().showShareView(it, requireContext())
            }
        }

        // trueならTOPスクロール
        viewModel.titleInformationScrollTopFlag.observe(viewLifecycleOwner) { flag ->
            if (flag) {
                // Scrolls up only for a true flag, and moveTop sets the flag back to false so the
                // scroll is not repeated.
                moveTop()
            }
        }

        // Null emissions are ignored; a real value is copied into the fragment and then cleared in
        // the view model, leaving this fragment as the holder that onSaveInstanceState persists.
        viewModel.recommend.observe(viewLifecycleOwner) { data ->
            data ?: return@observe
            recommendData = data
            viewModel.clearRecommendGenre()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater,
    ) {
        // inflateを追加するためmenu.clearする
        menu.clear()
        // The menu is cleared first because invalidateOptionsMenu calls this again and the items
        // would otherwise be added twice.
        inflater.inflate(R.menu.header_title_information, menu)

        // viewModel.isTitleFavoriteがnullでない場合は、お気に入り登録されているかどうかによって、アイコンを変更する
        viewModel.isTitleFavorite.value?.let {
            // 非公開フラグがついているタイトルはシェアボタン, お気に入りボタンの表示をしない
            if (viewModel.titleVolumeDetailData.dispLimitFlg ?: false) {
                // A null dispLimitFlg counts as false, so the buttons are hidden only when the
                // flag is true. While isTitleFavorite is still null, the items keep the visibility
                // the menu layout gives them.
                menu.findItem(R.id.favorite_btn).isVisible = false
                menu.findItem(R.id.share_btn).isVisible = false
            } else {
                menu.findItem(R.id.share_btn).isVisible = true
                menu.findItem(R.id.favorite_btn).isVisible = true
                if (it) {
                    // お気に入り登録されている場合
                    menu.findItem(R.id.favorite_btn).setIcon(R.drawable.ic_star_fill)
                } else {
                    // お気に入り登録されていない場合
                    menu.findItem(R.id.favorite_btn).setIcon(R.drawable.ic_star)
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the recommendation as JSON; if serializing fails, the empty string is stored
        // instead, and onCreate then fetches the data again because that string does not parse.
        outState.putString(
            KEY_SAVED_RECOMMEND_DATA,
            runCatching {
                Moshi
                    .Builder()
                    .addLast(KotlinJsonAdapterFactory())
                    .build()
                    .adapter(RecommendGenreListModel::class.java)
                    .toJson(recommendData)
            }.getOrDefault(""),
        )
    }

    /**
     * タブ変更時にビュー表示を切り替える
     * @param type 表示するContentsType
     */
    private fun setViewData(type: ContentsType) {
        // The free pass bar depends only on the tab and the view model's containsFreePass, so it
        // is updated before anything else.
        setVisibleFreePassBar(type.tabPosition)

        currentType = type
        // The story tab icon follows storyUpdateType and the volume tab icon follows
        // volUpdateType, whatever tab is selected; unknown or null values hide the icon with GONE.
        when (
            UpdateType.fromValue(viewModel.titleInformationData.value?.storyUpdateType)
        ) {
            UpdateType.NEW -> {
                storyTabUpIcon.visibility = View.VISIBLE
                storyTabUpIcon.setImageResource(R.drawable.ic_new)
            }

            UpdateType.UP -> {
                storyTabUpIcon.visibility = View.VISIBLE
                storyTabUpIcon.setImageResource(R.drawable.ic_up)
            }

            else -> {
                storyTabUpIcon.visibility = View.GONE
            }
        }

        when (
            UpdateType.fromValue(viewModel.titleVolumeDetailData.volUpdateType)
        ) {
            UpdateType.NEW -> {
                volumeTabUpIcon.visibility = View.VISIBLE
                volumeTabUpIcon.setImageResource(R.drawable.ic_new)
            }

            UpdateType.UP -> {
                volumeTabUpIcon.visibility = View.VISIBLE
                volumeTabUpIcon.setImageResource(R.drawable.ic_up)
            }

            else -> {
                volumeTabUpIcon.visibility = View.GONE
            }
        }

        // 話・巻のどちらかの一覧が空ならアイコンを隠す
        val list = viewModel.titleInformationData.value?.storyList
        // If either list is empty, both icons become INVISIBLE, overriding the choices above; a
        // null list does not count as empty because the comparison with 0 is then false.
        if (list?.count() == 0 || viewModel.titleVolumeDetailData.volumeList?.count() == 0) {
            storyTabUpIcon.visibility = View.INVISIBLE
            volumeTabUpIcon.visibility = View.INVISIBLE
        }

        // The story branch reads the StoryDetailModel and the volume branch reads
        // titleVolumeDetailData; both fill the same header views, so switching tabs replaces every
        // field.
        if (type == ContentsType.Story) {
            // 遷移元のタブとquery parameterによる処理の出しわけ
            val noBuyFlag =
                args.type.value == TitleInformationTabSelectType.FROM_STR_LIBRARY.value ||
                    args.type.value == TitleInformationTabSelectType.FROM_LIBRARY.value

            // 読み放題リンクと読み放題マーク表示
            if (noBuyFlag) {
                // In no-buy mode the link and the good area are hidden and a spacer takes their
                // place; the chips stay visible but their clicks do nothing.
                binding.titleInformationLink.visibility = View.GONE
                binding.good.visibility = View.GONE
                binding.noBuySpace.visibility = View.VISIBLE
            } else {
                binding.titleInformationLink.visibility = View.VISIBLE
                binding.good.visibility = View.VISIBLE
                binding.noBuySpace.visibility = View.GONE
            }

            binding.titleName.text = viewModel.titleInformationData.value?.titleName
            binding.shoei.load(viewModel.titleInformationData.value?.thumbnailUrl)
            binding.shoei.setOnClickListener {
                val thumbnailUrl = viewModel.titleInformationData.value?.thumbnailUrl
                openThumbnailDialog(thumbnailUrl)
            }
            binding.goodCounter.text =
                viewModel.titleInformationData.value?.goodCount?.numberFormat()
            // Chip containers are emptied before they are filled, because this method runs on
            // every tab switch and every resume and would otherwise add duplicates.
            binding.authorChipList.removeAllViews()
            viewModel.titleInformationData.value?.auth!!.forEach {
                val t = DataBindingUtil.inflate<TagItemAutherBinding>(LayoutInflater.from(context), R.layout.tag_item_auther, null, false)
                t.authTag.text = it.authorName
                (t.root as? Chip)?.setOnClickListener {
                    LogUtil.d(t.authTag.text as String)
                    // The no-buy check runs at click time, but noBuyFlag is captured when
                    // setViewData runs and depends only on args, so it does not change for this
                    // fragment.
                    if (noBuyFlag) {
                        return@setOnClickListener
                    }

                    val action =
                        TitleInformationFragmentDirections.actionTitleInformationFragmentToSearchFragment(
                            t.authTag.text as String,
                        )

                    navigate(action)
                }
                binding.authorChipList.addView(t.root)
            }

            binding.tagChipList.removeAllViews()
            viewModel.titleInformationData.value?.detailTagList!!.forEach {
                val t = DataBindingUtil.inflate<TagItemOtherBinding>(LayoutInflater.from(context), R.layout.tag_item_other, null, false)
                t.otherTag.text = it.detailTagName
                (t.root as? Chip)?.setOnClickListener { _ ->
                    if (noBuyFlag) {
                        return@setOnClickListener
                    }

                    // Tag chips open the tag search with the sequence number as a string, the tag
                    // name and SearchType.GENRE, unlike author and publisher chips, which search
                    // by their text.
                    val action =
                        TitleInformationFragmentDirections.actionTitleInformationFragmentToSearchTagFragment(
                            it.detailTagSeq.toString(),
                            it.detailTagName, SearchType.GENRE,
                        )
                    navigate(action)
                }
                binding.tagChipList.addView(t.root)
            }

            // The publisher is added as one more chip at the end of the tag list rather than in a
            // container of its own.
            val t = DataBindingUtil.inflate<TagItemOtherBinding>(LayoutInflater.from(context), R.layout.tag_item_other, null, false)
            t.otherTag.text =
                viewModel.titleInformationData.value?.publisherName
            (t.root as? Chip)?.setOnClickListener {
                LogUtil.d(t.otherTag.text as String)
                if (noBuyFlag) {
                    return@setOnClickListener
                }

                val action =
                    TitleInformationFragmentDirections.actionTitleInformationFragmentToSearchFragment(
                        t.otherTag.text as String,
                    )

                navigate(action)
            }
            binding.tagChipList.addView(t.root)

            // 掲載誌表示
            val keisaiName = viewModel.titleInformationData.value?.keisaiName
            // The keisaiList row is hidden when the name is null or empty; otherwise it is rebuilt
            // with a single chip.
            if (keisaiName.isNullOrEmpty()) {
                binding.keisaiList.visibility = View.GONE
            } else {
                binding.keisaiList.visibility = View.VISIBLE
                binding.keisaiList.removeAllViews()
                val s = DataBindingUtil.inflate<TagItemOtherBinding>(LayoutInflater.from(context), R.layout.tag_item_other, null, false)
                s.otherTag.text = viewModel.titleInformationData.value?.keisaiName
                (s.root as? Chip)?.setOnClickListener {
                    LogUtil.d(s.otherTag.text as String)
                    if (noBuyFlag) {
                        return@setOnClickListener
                    }

                    val action =
                        TitleInformationFragmentDirections.actionTitleInformationFragmentToSearchFragment(
                            s.otherTag.text as String,
                        )

                    navigate(action)
                }
                binding.keisaiList.addView(s.root)
            }
        } else {
            // 遷移元のタブとquery parameterによる処理の出しわけ
            val noBuyFlag =
                args.type.value == TitleInformationTabSelectType.FROM_VOL_LIBRARY.value ||
                    args.type.value == TitleInformationTabSelectType.FROM_LIBRARY.value

            // 読み放題リンクと読み放題マーク表示
            if (noBuyFlag) {
                binding.titleInformationLink.visibility = View.GONE
                binding.good.visibility = View.GONE
                binding.noBuySpace.visibility = View.VISIBLE
            } else {
                binding.titleInformationLink.visibility = View.VISIBLE
                binding.good.visibility = View.VISIBLE
                binding.noBuySpace.visibility = View.GONE
            }

            // Only an explicit false makes freePassFlag true; null or true hides good and
            // spaceBorder and shows noBuySpaceBorder. The good visibility set above from noBuyFlag
            // is overwritten here.
            val freePassFlag = viewModel.titleVolumeDetailData.dispLimitFlg == false
            binding.good.visibility = if (freePassFlag) View.VISIBLE else View.GONE
            binding.spaceBorder.visibility = if (freePassFlag) View.VISIBLE else View.GONE
            binding.noBuySpaceBorder.visibility = if (freePassFlag) View.GONE else View.VISIBLE

            binding.titleName.text = viewModel.titleVolumeDetailData.titleName
            // The volume header shows extraImageUrl, and tapping it opens the same URL in the
            // thumbnail dialog.
            binding.shoei.load(viewModel.titleVolumeDetailData.extraImageUrl)
            binding.shoei.setOnClickListener {
                val extraImageUrl = viewModel.titleVolumeDetailData.extraImageUrl
                openThumbnailDialog(extraImageUrl)
            }
            binding.goodCounter.text = viewModel.titleVolumeDetailData.goodCount?.numberFormat()

            binding.authorChipList.removeAllViews()
            viewModel.titleVolumeDetailData.auth!!.forEach {
                val t =
                    DataBindingUtil.inflate<TagItemAutherBinding>(
                        LayoutInflater.from(context),
                        R.layout.tag_item_auther,
                        null,
                        false,
                    )
                t.authTag.text = it.authorName
                (t.root as? Chip)?.setOnClickListener {
                    LogUtil.d(t.authTag.text as String)
                    if (noBuyFlag) {
                        return@setOnClickListener
                    }

                    val action =
                        TitleInformationFragmentDirections.actionTitleInformationFragmentToSearchFragment(
                            t.authTag.text as String,
                        )

                    navigate(action)
                }
                binding.authorChipList.addView(t.root)
            }

            binding.tagChipList.removeAllViews()
            viewModel.titleVolumeDetailData.detailTagList!!.forEach {
                val d =
                    DataBindingUtil.inflate<TagItemOtherBinding>(
                        LayoutInflater.from(context),
                        R.layout.tag_item_other,
                        null,
                        false,
                    )
                d.otherTag.text = it.detailTagName
                (d.root as? Chip)?.setOnClickListener { _ ->
                    if (noBuyFlag) {
                        return@setOnClickListener
                    }

                    val action =
                        TitleInformationFragmentDirections.actionTitleInformationFragmentToSearchTagFragment(
                            it.detailTagSeq.toString(),
                            it.detailTagName,
                            SearchType.GENRE,
                        )
                    navigate(action)
                }
                binding.tagChipList.addView(d.root)
            }

            val d = DataBindingUtil.inflate<TagItemOtherBinding>(LayoutInflater.from(context), R.layout.tag_item_other, null, false)
            d.otherTag.text = viewModel.titleVolumeDetailData.publisherName
            (d.root as? Chip)?.setOnClickListener {
                LogUtil.d(d.otherTag.text as String)
                if (noBuyFlag) {
                    return@setOnClickListener
                }

                val action =
                    TitleInformationFragmentDirections.actionTitleInformationFragmentToSearchFragment(
                        d.otherTag.text as String,
                    )

                navigate(action)
            }
            binding.tagChipList.addView(d.root)

            // 掲載誌表示
            if (viewModel.titleVolumeDetailData.keisaiName.isNullOrEmpty()) {
                binding.keisaiList.visibility = View.GONE
            } else {
                binding.keisaiList.visibility = View.VISIBLE
                binding.keisaiList.removeAllViews()
                val s =
                    DataBindingUtil.inflate<TagItemOtherBinding>(
                        LayoutInflater.from(context),
                        R.layout.tag_item_other,
                        null,
                        false,
                    )
                s.otherTag.text = viewModel.titleVolumeDetailData.keisaiName
                (s.root as? Chip)?.setOnClickListener {
                    LogUtil.d(s.otherTag.text as String)
                    if (noBuyFlag) {
                        return@setOnClickListener
                    }

                    val action =
                        TitleInformationFragmentDirections.actionTitleInformationFragmentToSearchFragment(
                            s.otherTag.text as String,
                        )
                    navigate(action)
                }
                binding.keisaiList.addView(s.root)
            }
        }
    }

    /**
     * 読み放題リンクをクリックした時の動作
     */
    private fun onClickTitleInformationLink() {
        // Navigates to the title detail screen with the id matching the current tab, so the
        // destination depends on currentType.
        val titleId = getCurrentTitleId()
        val action =
            TitleInformationFragmentDirections.actionTitleInformationFragmentToTitleDetailFragment(
                titleId,
            )
        navigate(action)
    }

    /**
     * 現在のcurrentTypeからそれに対応したtitleIdを取得する
     */
    private fun getCurrentTitleId(): String =
        if (currentType == ContentsType.Story) {
            // For the story tab the id comes from the loaded StoryDetailModel, and for the volume
            // tab from titleVolumeDetailData.
            val data = viewModel.titleInformationData.value
            data?.titleId?.ifEmpty { null } ?: args.titleId.titleId
        } else {
            viewModel.titleVolumeDetailData.titleId
        }

    private fun moveTop() {
        // Scrolls the list container to the top before the flag is reset.
        binding.titleVolumeAndEpisodeList.scrollTo(0, 0)
        viewModel.setTopScrollFlag(false)
    }

    override fun onResume() {
        super.onResume()

        args.titleId.run {
            // The load runs on every resume, so returning from another screen refreshes the data;
            // the block runs when the view model invokes the callback, and the screen-view event
            // below is sent right away without waiting for it.
            viewModel.loadVolumeAndStoryDetailData(titleId, args.type) {
                binding.viewPager.isFocusable = false
                binding.loadingView.visibility = View.GONE

                val data = viewModel.titleInformationData.value

                // A loaded story model with no stories forces the volume header even if the story
                // page is showing; otherwise the header follows the current page.
                if (data != null && data.storyCount == 0) {
                    // WAなしで強制的にVOL一覧
                    setViewData(ContentsType.Volume)
                } else if (binding.viewPager.currentItem == 0) {
                    // WAが選ばれた場合にWAの最新画面設定する
                    setViewData(ContentsType.Story)
                } else {
                    // VOLにもどした場合のVOL最新
                    setViewData(ContentsType.Volume)
                }

                val storyCount = it.storyCount
                val volumeCount = it.volumeCount

                // Pages are switched only when one side is empty: 0 stories selects volumes, 0
                // volumes selects stories; with both present the chosen page is kept.
                if (storyCount == 0) {
                    binding.viewPager.setCurrentItem(TitleInformationTabSelectType.VOLUME.value, false)
                } else if (volumeCount == 0) {
                    binding.viewPager.setCurrentItem(TitleInformationTabSelectType.STORY.value, false)
                }

                // With only one kind of content, the tab bar is hidden because there is nothing to
                // switch to.
                if (storyCount == 0 || volumeCount == 0) {
                    binding.tabViewGroup.visibility = View.GONE
                }

                // With no stories and no volumes the title is treated as ended and a dialog pops
                // this screen, except when offline or when the result carries an error, where
                // other handling applies.
                if (storyCount == 0 && volumeCount == 0) {
                    val networkStatusManager = NetworkStatusManager(requireContext())
                    if (networkStatusManager.isOffline) {
                        // オフライン時はダイアログを表示しない
                        return@loadVolumeAndStoryDetailData
                    }
                    if (it.isError) {
                        // エラーが返却されている場合は、エラーダイアログを表示しない
                        return@loadVolumeAndStoryDetailData
                    }
                    // 0件 => 配信終了にする
                    val activity = requireContext()
                    val title = activity.getString(R.string.alert_title_end_delivery_message)
                    ErrorMessageDialog.show(activity, title) {
                        findNavController().popBackStack()
                    }
                }
            }

            // 現在見てる画面に合わせて対応したscreenViewEventを出す
            val screenClass =
                if (binding.viewPager.currentItem == ContentsType.Story.tabPosition) {
                    ScreenClass.MANGA_DETAILS_WA_LIST
                } else {
                    ScreenClass.MANGA_DETAILS_COMICS_LIST
                }

            AnalyticsManager.screenViewEvent(
                screenClass,
                titleId,
                titleName,
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Clears view model data when the fragment is destroyed.
        viewModel.clearModel()
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            R.id.favorite_btn -> {
                // お気に入り登録or登録削除時
                viewModel.isTitleFavorite.value?.let {
                    // With a known status, a favorite title is removed and any other is added;
                    // while the status is null nothing is sent.
                    if (it) {
                        // 登録済みの場合=>登録解除 currentTitleIdでお気に入り登録を解除する
                        viewModel.deleteUserFavorite(getCurrentTitleId())
                    } else {
                        // 未登録の場合=>登録 currentTitleIdでお気に入り登録を行う
                        viewModel.postUserFavorite(getCurrentTitleId())
                    }
                }
                // The favorite item stays disabled until the status observer rebuilds the menu,
                // which blocks repeated taps while a request is pending.
                item.isEnabled = false
                true
            }

            R.id.share_btn -> {
                // The share item is re-enabled 3000 ms later on the main thread, whether or not
                // the share data has arrived.
                item.isEnabled = false
                // 3秒間ボタンを無効にしておく
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        item.isEnabled = true
                    },
                    3000,
                )
                // 共有処理
                viewModel.getShareData(getCurrentTitleId())
                true
            }

            else ->
                // 上記以外の場合（親Activityに処理を任せる）
                super.onOptionsItemSelected(item)
        }

    private fun setVisibleFreePassBar(tabPosition: Int) {
        // The bar is shown only on the story tab when the view model reports a free pass; every
        // other case hides the bar and its spacer.
        if (ContentsType.Story.tabPosition == tabPosition && viewModel.containsFreePass) {
            binding.freePassBar.freePassLayout.visibility = View.VISIBLE
            binding.freePassBarSpace.visibility = View.VISIBLE
        } else {
            binding.freePassBar.freePassLayout.visibility = View.GONE
            binding.freePassBarSpace.visibility = View.GONE
        }
    }

    internal fun setFreePassBar(freePassTotalModel: FreePassTotalModel) {
        // The refresh timer is scheduled only when chargeTime is present; the bar text is updated
        // in every case.
        freePassTotalModel.chargeTime?.also {
            updateFreePass(freePassTotalModel.getRemainSeconds)
        }
        // The text is set in a runnable posted to the main looper, so it is applied after the
        // current message finishes.
        Handler(Looper.getMainLooper()).post {
            binding.freePassBar.freePassCount.text =
                FreePassViewUseCase().getFreePassBarText(requireContext(), freePassTotalModel)
        }
    }

    /**
     * 「無料で読む」アイコンをタップ時
     */
    private fun onClickFreePassBar() {
        // FreePassModal
        val dialog =
            FreePassDialog().also {
                // The dialog gets the remaining count and reward limit from the view model; its
                // callback leads to the special feature screen.
                it.openDialog(requireContext(), viewModel.remainCount, viewModel.rewardLimit) {
                    navigateToSpecialFeature()
                }
            }
    }

    /**
     * 特集画面に遷移する
     */
    private fun navigateToSpecialFeature() {
        // The special feature screen is opened with BannerType.FREE_PASS's value converted to a
        // string id.
        val id = BannerType.FREE_PASS.value.toString()
        val action =
            TitleInformationFragmentDirections
                .actionTitleInformationFragmentToSpecialFeatureFragment(id)
        navigate(action)
    }

    /**
     * 表示中のfreepassカウンターが0になった時に表示を切り替えるtimerタスクを登録
     */
    private fun updateFreePass(remainSeconds: Int) {
        // All pending callbacks on the shared handler are removed first, so only the newest
        // countdown stays scheduled.
        viewModel.freePassHandler.removeCallbacksAndMessages(null)
        // The delay adds 999 ms so the check runs just after the count ends, for example 5
        // remaining seconds gives 5 × 1000 + 999 = 5999 ms before the free pass total is
        // refreshed.
        viewModel.freePassHandler.postDelayed({
            viewModel.hasUserFreePassTotalForDisplay()
        }, remainSeconds * 1000L + 999L)
    }

    /**
     * Thumbnailタップ時 ダイアログを表示する
     */
    private fun openThumbnailDialog(thumbnailUrl: String?) {
        // タブレット時はダイアログを表示しない
        val isTablet = resources.getBoolean(R.bool.isTablet)
        // Tablets, as set by the isTablet resource, return without opening the dialog.
        if (isTablet) {
            return
        }
        // A null URL is passed on as an empty string because the navigation argument takes a
        // non-null String.
        val url = thumbnailUrl ?: ""
        val action =
            TitleInformationFragmentDirections
                .actionTitleInformationFragmentToThumbnailDialogFragment(url)
        navigate(action)
    }
}
