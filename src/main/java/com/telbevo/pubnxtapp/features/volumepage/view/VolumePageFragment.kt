/*
 * Shows a comic volume page: a cassette list and a banner image, with a search button and no
 * action bar. onCreateView inflates the binding, wires the list adapter and registers observers on
 * the fragment-scoped view model. onResume asks the view model for data, and results arrive
 * through the volumePageListData observer. Errors arrive through errorCode and may log the user
 * out or leave the screen. The action bar is hidden in onResume and shown again in onDestroyView.
 */
package com.telbevo.pubnxtapp.features.volumepage.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import coil.Coil
import coil.request.ImageRequest
import com.telbevo.pubnxtapp.common.error.BladeApiResultHandler
import com.telbevo.pubnxtapp.databinding.FragmentVolumePageBinding
import com.telbevo.pubnxtapp.features.analytics.AnalyticsManager
import com.telbevo.pubnxtapp.features.analytics.ScreenClass
import com.telbevo.pubnxtapp.features.analytics.firebase.FirebaseEventComics
import com.telbevo.pubnxtapp.features.contentcassette.view.ContentCassetteAdapter
import com.telbevo.pubnxtapp.features.offline.NetworkStatusManager
import com.telbevo.pubnxtapp.features.volumepage.viewmodel.VolumePageViewModel
import com.telbevo.pubnxtapp.util.UserUtil

/**
 * ページ表示画面
 */
class VolumePageFragment : Fragment() {

    /**
     * Scoped to the fragment rather than the view, so it survives view recreation while observers
     * are registered again on each new view.
     */
    private val volumePageDataModel: VolumePageViewModel by viewModels()
    private lateinit var _binding: FragmentVolumePageBinding

    // 常に現在のビューのバインディングを返す（ビュー再生成後に古いバインディングを保持しない）
    val binding get() = _binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        _binding = FragmentVolumePageBinding.inflate(inflater, container, false)

        NetworkStatusManager(requireContext()).confirmOffline()

        // A new adapter is made for every view, and the list observer below holds on to this
        // instance.
        val contentCassetteAdapter = ContentCassetteAdapter()
        binding.contentCassetteList.removeAllViews()
        binding.contentCassetteList.apply {
            adapter = contentCassetteAdapter
            layoutManager = LinearLayoutManager(this@VolumePageFragment.context)
            addItemDecoration(
                DividerItemDecoration(this@VolumePageFragment.context, DividerItemDecoration.VERTICAL)
            )
        }

        // If both flags are set, logout wins because shouldLogout is tested first; popBackStack
        // runs only when logout does not.
        volumePageDataModel.errorCode.observe(viewLifecycleOwner) { errorCode ->
            BladeApiResultHandler(requireContext()).handle(errorCode!!) { errorType ->
                when {
                    errorType.shouldLogout -> {
                        UserUtil.logout(requireContext())
                    }

                    errorType.shouldPopBackStack -> {
                        findNavController().popBackStack()
                    }
                }
            }
            // Blanks the handled error in place; the LiveData value is not replaced, so this does
            // not notify observers again.
            volumePageDataModel.errorCode.value?.message = ""
            volumePageDataModel.errorCode.value?.code = ""
        }

        // ボリュームページ情報取得処理
        volumePageDataModel.volumePageListData.observe(this.viewLifecycleOwner) { event ->
            event.handle {
                contentCassetteAdapter.dataUpdate(it.cassetteList)

                // 作品のバナーイメージをセットする
                binding.bannerImage.apply {
                    // enqueue loads asynchronously and sets the fetched image on this banner view
                    // when it completes.
                    val imageLoader = Coil.imageLoader(context)
                    val request = ImageRequest.Builder(context)
                        .data(it.bannerImageUrl)
                        .target(this)
                        .build()
                    imageLoader.enqueue(request)
                }
            }
        }

        // 検索アイコンをタップされた時の処理
        binding.searchButton.setOnClickListener {
            FirebaseEventComics.tapSearchIcon()
            val action =
                VolumePageFragmentDirections.actionNavigationVolumeListToSearchFragment("")
            findNavController().navigate(action)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Logged once per view creation, not on every resume.
        AnalyticsManager.screenViewEvent(ScreenClass.COMICS)
    }

    override fun onResume() {
        super.onResume()
        // Data is fetched on every resume, so returning from search reloads the list, and the
        // observer delivers the result.
        volumePageDataModel.getVolumePage()

        // このフラグメント表示時にActionBarを表示しない
        val activity: AppCompatActivity = activity as AppCompatActivity
        activity.supportActionBar!!.apply {
            // With animation off, the bar disappears immediately instead of sliding away over the
            // page.
            setShowHideAnimationEnabled(false)
            hide()
        }
    }

    override fun onDestroyView() {
        // このフラグメントから抜けるにActionBarを表示する
        val activity: AppCompatActivity = activity as AppCompatActivity
        // Runs before super, pairing with the hide in onResume so the next screen gets its action
        // bar back.
        activity.supportActionBar!!.show()

        super.onDestroyView()
    }
}
