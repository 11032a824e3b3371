/*
 * Shows one day's list of titles and a top banner inside a weekly contents screen, using a view
 * model scoped to the activity. The day comes from the arguments as an enum ordinal. onViewCreated
 * then picks that day's LiveData, feeds the adapter and banner, and handles API errors. Scroll
 * position survives view recreation: onDestroyView stores it only after the adapter has reported
 * every image loaded, and the next full load restores it. A host can register listeners for image
 * completion and scrolling, and can read or set the scroll through getScrollY/setScrollY, which do
 * nothing while no view exists.
 */
package com.telbevo.pubnxtapp.features.weeklyContents.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.common.enums.DayOfWeek
import com.telbevo.pubnxtapp.common.enums.TitleInformationTabSelectType
import com.telbevo.pubnxtapp.common.error.BladeApiResultHandler
import com.telbevo.pubnxtapp.databinding.FragmentDayContentsBinding
import com.telbevo.pubnxtapp.extensions.loadBitmapCustomizable
import com.telbevo.pubnxtapp.features.analytics.firebase.FirebaseEventDayOfWeek
import com.telbevo.pubnxtapp.features.title.model.TitleMiniModel
import com.telbevo.pubnxtapp.features.weeklyContents.viewmodel.WeeklyContentsViewModel
import com.telbevo.pubnxtapp.util.UserUtil

class DayContentsFragment : Fragment(R.layout.fragment_day_contents) {
    companion object {
        const val KEY_DAY_OF_WEEK_ORDINAL = "day_of_week_ordinal"
    }

    /**
     * Every page created by the same activity shares this instance, including its errorCode
     * LiveData.
     */
    private val viewModel: WeeklyContentsViewModel by activityViewModels()

    /**
     * Lives on the fragment, not the view, so it outlasts onDestroyView; it starts at 0, so the
     * first load scrolls to the top.
     */
    private var savedScrollY: Int = 0
    private var _binding: FragmentDayContentsBinding? = null
    /**
     * True only between the adapter's all-images callback and the next onDestroyView; it decides
     * whether the scroll position is worth saving.
     */
    var isAllImageLoaded = false
    /**
     * Throws if used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    fun getScrollY(): Int? = if (_binding != null) _binding!!.scrollView.scrollY else null
    fun setScrollY(scrollY: Int?) {
        if (_binding != null && scrollY != null) binding.scrollView.scrollY = scrollY
    }

    private var onAllImageLoadedListener: OnAllImageLoadedListener? = null
    fun interface OnAllImageLoadedListener {
        fun onAllImageLoaded()
    }

    private var onScrollChangeListener: OnScrollChangedListener? = null
    fun interface OnScrollChangedListener {
        fun onScrollChange(scrollY: Int)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentDayContentsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Without arguments, no adapter or observer is attached and the page stays empty.
        arguments ?: return
        val dayOrdinal = arguments?.getInt(KEY_DAY_OF_WEEK_ORDINAL)

        // Bundle.getInt returns 0 for a missing key, so a missing ordinal selects the first entry,
        // while an ordinal matching no entry stops setup here.
        val dayOfWeek = DayOfWeek.entries.firstOrNull { it.ordinal == dayOrdinal } ?: return
        val adapter = DayContentsAdapter(dayOfWeek.toString())

        binding.apply {
            dayContentsRecyclerView.adapter = adapter
            // Restore the saved scroll position once every image has been laid out.
            adapter.setOnAllImageLoadedListener {
                // Posting waits for the pending layout, so the restored scrollY applies to content
                // that already has its image heights.
                root.post {
                    scrollView.scrollY = savedScrollY
                    isAllImageLoaded = true
                    onAllImageLoadedListener?.onAllImageLoaded()
                }
            }
        }

        binding.scrollView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            onScrollChangeListener?.onScrollChange(scrollY)
        }

        // Each branch observes a different day's LiveData but does the same work; entries beyond
        // the seven listed are ignored.
        when (dayOfWeek) {
            DayOfWeek.MON -> {
                viewModel.mondayList.observe(viewLifecycleOwner) {
                    adapter.updateData(it?.titleList)
                    setupBannerImage(it?.bannerUrl, it?.titleId)
                }
            }

            DayOfWeek.TUE -> {
                viewModel.tuesdayList.observe(viewLifecycleOwner) {
                    adapter.updateData(it?.titleList)
                    setupBannerImage(it?.bannerUrl, it?.titleId)
                }
            }

            DayOfWeek.WED -> {
                viewModel.wednesdayList.observe(viewLifecycleOwner) {
                    adapter.updateData(it?.titleList)
                    setupBannerImage(it?.bannerUrl, it?.titleId)
                }
            }

            DayOfWeek.THU -> {
                viewModel.thursdayList.observe(viewLifecycleOwner) {
                    adapter.updateData(it?.titleList)
                    setupBannerImage(it?.bannerUrl, it?.titleId)
                }
            }

            DayOfWeek.FRI -> {
                viewModel.fridayList.observe(viewLifecycleOwner) {
                    adapter.updateData(it?.titleList)
                    setupBannerImage(it?.bannerUrl, it?.titleId)
                }
            }

            DayOfWeek.SAT -> {
                viewModel.saturdayList.observe(viewLifecycleOwner) {
                    adapter.updateData(it?.titleList)
                    setupBannerImage(it?.bannerUrl, it?.titleId)
                }
            }

            DayOfWeek.SUN -> {
                viewModel.sundayList.observe(viewLifecycleOwner) {
                    adapter.updateData(it?.titleList)
                    setupBannerImage(it?.bannerUrl, it?.titleId)
                }
            }

            else -> {
            }
        }

        viewModel.errorCode.observe(viewLifecycleOwner) {
            // The handler's result decides whether to log the user out or leave this screen.
            BladeApiResultHandler(requireContext()).handle(it!!) { resultType ->
                if (resultType.shouldLogout) {
                    UserUtil.logout(requireContext())
                } else if (resultType.shouldPopBackStack) {
                    findNavController().popBackStack()
                }
            }
            // Clear the handled error so it is not handled again.
            viewModel.errorCode.value?.message = ""
            viewModel.errorCode.value?.code = ""
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Scroll position is expected to be preserved, so save it if all images are loaded.
        if (isAllImageLoaded) {
            // Until all images have loaded, scrollY may not match the page the user saw, so an
            // earlier saved value is kept instead. The binding is still set here because it is
            // cleared only afterwards.
            savedScrollY = binding.scrollView.scrollY
            isAllImageLoaded = false
        }
        _binding = null

    }

    private fun setupBannerImage(
        uri: String?,
        titleId: String?,
    ) {
        // Visibility is set before the null checks, so a missing banner URL hides the area.
        binding.dayTopAdLayout.visibility = if (uri != null) View.VISIBLE else View.GONE
        val bannerUrl = uri ?: return

        val id = titleId ?: return


        // A view that already shows a banner returns here, keeping the click listener set on its
        // first load; a recreated view has no drawable and loads again.
        if (binding.dayTopAd.drawable == null) {
            binding.dayTopAd.loadBitmapCustomizable(bannerUrl) {

            }
        } else {
            return
        }

        binding.dayTopAd.setOnClickListener {
            // Logs the view model's dayOfWeek, which may differ from this page's own day.
            FirebaseEventDayOfWeek.tapLargeBanner(viewModel.dayOfWeek.toString(), id)
            findNavController().navigate(
                WeeklyContentsFragmentDirections.actionWeeklyContentsToTitleInformationFragment(
                    TitleMiniModel(id),
                    if (id.contains("W")) TitleInformationTabSelectType.STORY else TitleInformationTabSelectType.VOLUME,
                ),
            )
        }
    }

    /**
     * Can be set before the view exists; the listener is kept until replaced and fires each time a
     * view finishes loading its images.
     */
    fun setOnAllImageLoadedListener(listener: OnAllImageLoadedListener) {
        this.onAllImageLoadedListener = listener
    }

    fun setOnScrollChangeListener(listener: OnScrollChangedListener) {
        this.onScrollChangeListener = listener
    }
}
