/*
 * Shows a special-feature detail screen for the feature id received as a navigation argument.
 * onCreateView inflates the layout, replaces the host activity's action bar with a custom title
 * view, and attaches a list adapter that starts empty. It then observes two view model streams and
 * asks the view model to load the feature. Feature data fills the header, the banner image and the
 * list. Exceptions go to the API error handler and are then cleared. onViewCreated reports a
 * screen view carrying the same id.
 */
package com.telbevo.pubnxtapp.features.specialfeature.view

import android.os.Bundle
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import coil.load
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.common.error.BladeApiErrorHandler
import com.telbevo.pubnxtapp.databinding.FragmentSpecialFeatureBinding
import com.telbevo.pubnxtapp.extensions.centeringHeaderSet
import com.telbevo.pubnxtapp.features.analytics.AnalyticsManager
import com.telbevo.pubnxtapp.features.analytics.ScreenClass
import com.telbevo.pubnxtapp.features.offline.NetworkStatusManager
import com.telbevo.pubnxtapp.features.specialfeature.viewmodel.SpecialFeatureViewModel
import com.telbevo.pubnxtapp.util.UserUtil
import dagger.hilt.android.AndroidEntryPoint

/**
 * 特集詳細画面用Fragment
 */
@AndroidEntryPoint(Fragment::class)
class SpecialFeatureFragment : Hilt_SpecialFeatureFragment() {

    // region Properties

    private val viewModel: SpecialFeatureViewModel by viewModels()

    /**
     * Assigned in onCreateView before anything reads binding; the getter always returns the
     * current view's binding.
     */
    private var _binding: FragmentSpecialFeatureBinding? = null
    val binding: FragmentSpecialFeatureBinding get() = _binding!!

    // 前画面から渡されたargumentの受け取り
    val args: SpecialFeatureFragmentArgs by navArgs()

    // endregion

    // region Lifecycle

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentSpecialFeatureBinding.inflate(inflater, container, false)

        // ActionBar設定
        with((activity as AppCompatActivity).supportActionBar!!) {
            val background = ColorDrawable(ContextCompat.getColor(requireContext(), R.color.white))
            // Only the custom view is displayed, so the title shown is the text set into the
            // custom layout's title_text below, not the activity title.
            setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
            setCustomView(R.layout.fragment_title_volume_list_actionbar_custom)
            setBackgroundDrawable(background)
            setHomeAsUpIndicator(R.drawable.ic_back)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(false)
            customView.findViewById<TextView>(R.id.title_text).text = getString(R.string.special_feature)
        }
        setHasOptionsMenu(true)

        // 「オフライン状態」の確認ﾁｪｯｸ
        NetworkStatusManager(requireContext()).confirmOffline()

        // 特集ｺﾝﾃﾝﾂﾘｽﾄ用のｱﾀﾞﾌﾟﾀ　作成
        val adapter = SpecialFeatureAdapter(
            arrayOf(),
            specialFeatureId = args.specialFeatureId,
        )
        // The adapter is created with an empty array and receives its rows only through dataUpdate
        // when feature data arrives.
        binding.contentCassetteList.removeAllViews()
        binding.contentCassetteList.adapter = adapter
        binding.contentCassetteList.layoutManager = LinearLayoutManager(context)


        //-- ViewModel
        // 取得した特集詳細情報の反映
        viewModel.specialFeatureListData.observe(viewLifecycleOwner) { data ->
            // 表示関連
            centeringHeaderSet(data.specialFeatureName, true)
            // Coil loads the banner asynchronously each time new feature data is emitted, so the
            // image can appear after the header and list are filled.
            binding.bannerImage.load(data.bannerImageUrl)
            // ｺﾝﾃﾝﾂﾘｽﾄ
            adapter.dataUpdate(data.cassetteList)
        }

        // 例外イベント
        viewModel.exception.observe(viewLifecycleOwner) { exception ->
            exception ?: return@observe
            // 例外の種類を精査
            BladeApiErrorHandler(requireContext()).handle(exception) { errorHandleResultType ->
                if (errorHandleResultType.shouldLogout) {
                    // Logout is checked first, so it wins when the result asks for both logout and
                    // popping the back stack.
                    UserUtil.logout(requireContext())
                } else if (errorHandleResultType.shouldPopBackStack) {
                    findNavController().popBackStack()
                }
            }
            // Runs after every non-null exception has been passed to the handler; null values are
            // skipped by the early return above.
            viewModel.clearException()
        }

        // 特集詳細情報の取得
        viewModel.getSpecialFeature(args.specialFeatureId)

        return binding.root
    }

    /**
     * Sends the analytics event on each view creation, with the feature id as the screen
     * parameter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 画面表示時イベント送信
        AnalyticsManager.screenViewEvent(
            ScreenClass.SPECIAL_FEATURES,
            args.specialFeatureId
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    // endregion
}
