/*
 * Shows one title's detail screen. On view creation it asks TitleDetailViewModel to load the title
 * named by the navigation argument. It then observes the view model's LiveData to fill the cover,
 * name, abstract and chip groups, toggle the loading overlay, handle errors and open the share
 * sheet. Author, publisher and keisai chips open the search screen with their text, and genre
 * chips open tag search with the tag's sequence number. The action bar gets a back indicator and a
 * gray background, and the menu's share button requests share data, which returns through the
 * shareData observer.
 */
package com.telbevo.pubnxtapp.features.title.detail.view

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import coil.Coil
import coil.request.ImageRequest
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.common.enums.SearchType
import com.telbevo.pubnxtapp.common.error.BladeApiErrorHandler
import com.telbevo.pubnxtapp.databinding.FragmentTitleDetailBinding
import com.telbevo.pubnxtapp.databinding.TagItemDetailBinding
import com.telbevo.pubnxtapp.features.title.detail.viewmodel.TitleDetailViewModel
import com.telbevo.pubnxtapp.util.LogUtil
import com.telbevo.pubnxtapp.util.ShareUtil
import com.telbevo.pubnxtapp.util.UserUtil
import com.google.android.material.chip.Chip
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class TitleDetailFragment : Hilt_TitleDetailFragment() {

    private val args: TitleDetailFragmentArgs by navArgs()
    private val viewModel: TitleDetailViewModel by viewModels()

    /**
     * Assigned only in onCreateView; every observer and menu callback relies on that having run
     * first.
     */
    private lateinit var binding: FragmentTitleDetailBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        this.binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_title_detail,
            container,
            false
        )

        // Consuming every touch keeps taps from reaching the views under the loading overlay while
        // it is visible.
        binding.loadingView.setOnTouchListener { _, _ -> true }

        // Loading starts before the observers are attached, which is harmless because LiveData
        // hands its latest value to an observer when it becomes active.
        viewModel.getContents(this.args.titleId)

        viewModel.exception.observe(this.viewLifecycleOwner) { exception ->
            if (exception == null) {
                // A null exception means there is nothing to report, so the error handler is
                // skipped.
                return@observe
            }
            val errorHandler = BladeApiErrorHandler(this.requireContext())
            // Logout takes precedence over leaving the screen; if neither flag is set, this
            // fragment does nothing further.
            errorHandler.handle(exception) { errorResult ->
                if (errorResult.shouldLogout) {
                    UserUtil.logout(this@TitleDetailFragment.requireContext())
                } else if (errorResult.shouldPopBackStack) {
                    this@TitleDetailFragment.findNavController().popBackStack()
                }
            }
        }

        // Every emission rebuilds all chip groups, so each group is emptied first; otherwise a
        // repeated delivery, such as after view recreation, would duplicate the chips.
        viewModel.titleInformationDetailData.observe(this.viewLifecycleOwner) { uiModel ->
            val titleImage = this.binding.titleImage
            Coil.imageLoader(titleImage.context).enqueue(
                ImageRequest.Builder(titleImage.context)
                    .data(uiModel.imageUrl)
                    .target(titleImage)
                    .build()
            )
            this.binding.titleName.setText(uiModel.titleName)

            this.binding.authorChipGroup.removeAllViews()
            // auth must be non-null or the assertion throws; an empty list leaves the author group
            // empty.
            for (author in uiModel.auth!!) {
                // Inflated with no parent and without attaching, because the chip is attached by
                // addView below.
                val tagBinding = DataBindingUtil.inflate<TagItemDetailBinding>(
                    LayoutInflater.from(this.context),
                    R.layout.tag_item_detail,
                    null,
                    false
                )
                tagBinding.detailTag.setText(author.authorName)
                (tagBinding.root as? Chip)?.apply {
                    setOnClickListener { view ->
                        LogUtil.d(tagBinding.detailTag.toString())
                        // The author's name becomes the free-text search query.
                        Navigation.findNavController(view!!).navigate(
                            TitleDetailFragmentDirections.actionTitleDetailFragmentToSearchFragment(
                                author.authorName
                            )
                        )
                    }
                }
                this.binding.authorChipGroup.addView(tagBinding.root)
            }

            this.binding.genreChipGroup.removeAllViews()
            // detailTagList must be non-null as well; each entry yields one chip.
            for (detailTag in uiModel.detailTagList!!) {
                val tagBinding = DataBindingUtil.inflate<TagItemDetailBinding>(
                    LayoutInflater.from(this.context),
                    R.layout.tag_item_detail,
                    null,
                    false
                )
                tagBinding.detailTag.setText(detailTag.detailTagName)
                (tagBinding.root as? Chip)?.apply {
                    // Genre chips go to tag search rather than text search, passing the sequence
                    // number as a string, the name and SearchType.GENRE.
                    setOnClickListener { view ->
                        Navigation.findNavController(view!!).navigate(
                            TitleDetailFragmentDirections.actionTitleDetailFragmentToSearchTagFragment(
                                detailTag.detailTagSeq.toString(),
                                detailTag.detailTagName,
                                SearchType.GENRE
                            )
                        )
                    }
                }
                this.binding.genreChipGroup.addView(tagBinding.root)
            }

            this.binding.publisherChipGroup.removeAllViews()
            // Exactly one publisher chip is always added, whatever publisherName holds.
            val publisherTagBinding = DataBindingUtil.inflate<TagItemDetailBinding>(
                LayoutInflater.from(this.context),
                R.layout.tag_item_detail,
                null,
                false
            )
            publisherTagBinding.detailTag.setText(uiModel.publisherName)
            (publisherTagBinding.root as? Chip)?.apply {
                setOnClickListener { view ->
                    LogUtil.d(publisherTagBinding.detailTag.toString())
                    // The query is read back from the chip's text when it is clicked, not from the
                    // model field.
                    Navigation.findNavController(view!!).navigate(
                        TitleDetailFragmentDirections.actionTitleDetailFragmentToSearchFragment(
                            publisherTagBinding.detailTag.text as String
                        )
                    )
                }
            }
            this.binding.publisherChipGroup.addView(publisherTagBinding.root)

            // Null or empty keisaiName hides the whole keisai table with GONE, so it takes no
            // layout space; otherwise a single chip is built as for the publisher.
            if (!uiModel.keisaiName.isNullOrEmpty()) {
                this.binding.keisaiTable.visibility = View.VISIBLE
                this.binding.keisaiChipGroup.removeAllViews()
                val keisaiTagBinding = DataBindingUtil.inflate<TagItemDetailBinding>(
                    LayoutInflater.from(this.context),
                    R.layout.tag_item_detail,
                    null,
                    false
                )
                keisaiTagBinding.detailTag.setText(uiModel.keisaiName)
                (keisaiTagBinding.root as? Chip)?.apply {
                    setOnClickListener { view ->
                        LogUtil.d(keisaiTagBinding.detailTag.toString())
                        Navigation.findNavController(view!!).navigate(
                            TitleDetailFragmentDirections.actionTitleDetailFragmentToSearchFragment(
                                keisaiTagBinding.detailTag.text as String
                            )
                        )
                    }
                }
                this.binding.keisaiChipGroup.addView(keisaiTagBinding.root)
            } else {
                this.binding.keisaiTable.visibility = View.GONE
            }

            this.binding.titleAbstract.setText(uiModel.abst)
        }
        // The value must be non-null; true shows the overlay and false hides it.
        viewModel.isLoading.observe(this.viewLifecycleOwner) { show ->
            this.binding.loadingView.visibility = if (show!!) View.VISIBLE else View.GONE
        }

        // Share Dataの取得
        viewModel.shareData.observe(this.viewLifecycleOwner) { shareUiModel ->
            if (shareUiModel != null) {
                val shareUtil = ShareUtil()
                shareUtil.showShareView(shareUiModel, this.requireContext())
                // Clearing after showing keeps the same share data from opening the sheet again on
                // a later delivery.
                viewModel.clearShareData()
            }
        }

        // Requires an AppCompatActivity host with a support action bar; either assertion throws
        // otherwise.
        val activity = this.activity as AppCompatActivity?
        val actionBar = activity!!.supportActionBar!!

        val color =
            ColorDrawable(ContextCompat.getColor(this.requireContext(), R.color.light_gray))
        // Setting the options this way replaces every other display flag, so only the home-as-up
        // flag stays set.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP)
        actionBar.setBackgroundDrawable(color)

        actionBar.setHomeAsUpIndicator(R.drawable.ic_back)
        // Needed for onCreateOptionsMenu and onOptionsItemSelected to be called for this fragment.
        this.setHasOptionsMenu(true)

        return this.binding.root
    }

    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first drops items already in the menu, so the share button appears once.
        menu.clear()
        inflater.inflate(R.menu.header_title_detail, menu)

        // A null flag counts as false, so sharing is shown unless the flag is true; the value is
        // read once, when the menu is built.
        val dispLimitFlg = viewModel.titleVolumeDetailData.dispLimitFlg ?: false
        menu.findItem(R.id.share_btn).setVisible(!dispLimitFlg)
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        return if (id == R.id.share_btn) {

            // Null until the title data has loaded, so a tap before loading does nothing.
            val title = viewModel.titleInformationDetailData.value?.titleId
            if (title.isNullOrEmpty()) {
                // Returning true marks the tap as handled even though no request is sent.
                return true
            }

            // The button stays disabled for 3000 ms, and re-enabling is posted to the main looper;
            // repeated taps in that window cannot send extra share requests.
            item.setEnabled(false)
            Handler(Looper.getMainLooper()).postDelayed({
                item.setEnabled(true)
            }, 3000)

            // The result arrives later through the shareData observer set up in onCreateView.
            viewModel.getShareData(title)
            true
        } else {
            // Every other item, including the home-as-up button, falls through to the default
            // handling.
            super.onOptionsItemSelected(item)
        }
    }
}
