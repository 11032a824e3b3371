/*
 * Shows the signed-in user's owned volumes as a paged list, or a login prompt when no user is
 * signed in. The fragment asks the view model for data, and observers tied to the view lifecycle
 * send results, errors and navigation requests back to it. It requests a first load when the view
 * is created, a full reload on pull-to-refresh or a sort toggle, and the next page when the list
 * reaches its bottom. The isLoading flag is set whenever a request goes out and cleared when data
 * arrives, so the scroll listener cannot send requests that overlap.
 */
package com.telbevo.pubnxtapp.features.library.volume.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.common.enums.UserVolumeOrderBy
import com.telbevo.pubnxtapp.common.error.BladeApiResultHandler
import com.telbevo.pubnxtapp.common.realm.repository.RealmTelbeVoUserInfoRepository
import com.telbevo.pubnxtapp.databinding.FragmentMyVolumeBinding
import com.telbevo.pubnxtapp.features.library.view.LibraryTopFragmentDirections
import com.telbevo.pubnxtapp.features.library.volume.model.UserVolumeListModel
import com.telbevo.pubnxtapp.features.library.volume.viewmodel.MyVolumeViewModel
import com.telbevo.pubnxtapp.util.UserUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class MyVolumeFragment : Hilt_MyVolumeFragment() {

    /**
     * viewModels() scopes the view model to this fragment, so its sort order and loaded state
     * outlive a recreated view but not the fragment itself.
     */
    private val viewModel : MyVolumeViewModel by viewModels()

    private var _binding: FragmentMyVolumeBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; outside that window _binding is null and
     * the !! throws.
     */
    private val binding
        get() = _binding!!

    /**
     * True from the moment a load is requested until the userVolumeData observer runs; the scroll
     * listener does nothing while it is true.
     */
    var isLoading = false

    /**
     * ログイン済み判定を行います。
     * @return ログイン済みの場合はtrue
     */
    private fun isLoggedIn(): Boolean = RealmTelbeVoUserInfoRepository().isLoggedIn()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentMyVolumeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // The adapter starts empty, and a tap passes titleId and the model to the view model,
        // whose navigationInfo observer below performs the navigation.
        val adapter = MyVolumeAdapter(arrayListOf()).apply {

            setOnClickListener { titleId, titleMiniModel ->

                viewModel.getNavigationInfo(
                    titleId = titleId,
                    titleMiniModel = titleMiniModel
                )
            }
        }

        /** BindingからViewの取得　*/
        binding.apply {

            /** ログインしている場合にのみ表示 */
            loginLayoutArea.visibility =  if(isLoggedIn()) VISIBLE else GONE

            /** ログインしていない場合にのみ表示 */
            notLoginLayoutArea.visibility =  if(isLoggedIn()) GONE else VISIBLE

            /** ログイン済みの場合のみ */
            if (isLoggedIn()) {

                //　区切り線を設置
                val itemDecoration = DividerItemDecoration(
                    context,
                    DividerItemDecoration.VERTICAL
                )

                // *** RecyclerView設定 ***/
                recyclerView.adapter = adapter
                recyclerView.addItemDecoration(itemDecoration)
                // Asks for the next page only when all checks pass: no request in flight, the list
                // cannot scroll further down (canScrollVertically(1) returns false at the bottom),
                // the view model does not report everything loaded, and the user is still logged
                // in.
                recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        if (isLoading) {
                            return
                        }
                        if (recyclerView.canScrollVertically(1)) {
                            return
                        }
                        if (viewModel.isAllLoaded) {
                            return
                        }
                        // ログイン判定
                        if (isLoggedIn()) {
                            viewModel.getUserVolumeRemain()
                            // Set right after the request so the next onScrolled callbacks, which
                            // keep arriving while the user drags at the bottom, return early.
                            isLoading = true
                        }
                    }
                })

            }

            // ログインしていない場合
            else {

                loginButton.setOnClickListener {

                    val action = LibraryTopFragmentDirections.actionBookShelfToLoginFragment(
                        "",
                        true,
                        true
                    )
                    val navController = findNavController()
                    // Navigates only while the current destination has this label. After a first
                    // navigate the destination has changed, so a second tap does not issue the
                    // action again.
                    if (navController.currentDestination?.label == "LibraryTopFragment") {
                        navController.navigate(action)
                    }
                }
            }

            // Reloads the list from its start and keeps the spinner showing until the data
            // observer turns it off.
            swipeRefreshLayout.setOnRefreshListener {
                viewModel.getUserVolume()
                isLoading = true
                swipeRefreshLayout.isRefreshing = true
            }

            /** アップ・ダウンのソートボタンのリスナー */
            fromPurchaseAscButton.setOnClickListener {

                // 昇順の場合、ソートボタンのチェックをクリアする
                if (viewModel.orderBy == UserVolumeOrderBy.ASC) binding.sortToggleGroup.clearChecked()

                // 昇順、降順の設定
                viewModel.switchUserVolumeOrderBy()
                // eコミックユーザ蔵書取得API通信
                viewModel.getUserVolume()
                // The sort toggle also reloads from the start, so it is treated as an in-flight
                // request just like a refresh.
                isLoading = true
            }

        }

        viewModel.apply {

            // Only signed-in users get an initial request; for other users the list stays
            // unloaded.
            if (isLoggedIn()) {
                // eコミックユーザ蔵書取得API通信
                getUserVolume()
                isLoading = true
            }

            // データの取得処理
            userVolumeData.observe(viewLifecycleOwner) { event ->

                event.handle { userVolumeModel ->

                    val volList = userVolumeModel.volList as MutableList<UserVolumeListModel>
                    // Decides the empty-list wording: the sync message when true, the plain
                    // no-books message otherwise.
                    val syncFlg = userVolumeModel.syncFlg

                    binding.apply {

                        swipeRefreshLayout.isRefreshing = false
                        // Clearing the flag here re-enables the scroll listener for the next page.
                        isLoading = false
                        // An empty result hides the list and shows the text view. The adapter is
                        // then left untouched, so any earlier items stay in it but are hidden.
                        recyclerView.visibility = if (volList.isEmpty()) GONE else VISIBLE
                        emptyVolumeListTextView.visibility = if (volList.isEmpty()) VISIBLE else GONE

                        if (!volList.isEmpty()) {
                            // マイ本リストの表示
                            adapter.dataUpdate(volList)

                        } else {
                            /** マイ本0件の時の文言表示 */
                            binding.emptyVolumeListTextView.text =
                                if(syncFlg) getString(R.string.nothing_sync_my_book)
                                else getString(R.string.nothing_my_books)

                        }
                    }
                }
            }

            /** API通信のエラー判定 */
            errorCode.observe(viewLifecycleOwner) {

                val apiResultHandler = BladeApiResultHandler(requireContext())

                // The when takes the first match, so a result asking for logout never also pops
                // the back stack.
                apiResultHandler.handle(it!!) { resultType ->

                    when {
                        resultType.shouldLogout -> {
                            // ログアウト処理
                            UserUtil.logout(requireContext())
                        }
                        resultType.shouldPopBackStack -> {
                            // 元の画面に戻る処理
                            findNavController().popBackStack()
                        }
                    }
                }
                // Clears the message and code on the object the LiveData holds, without emitting a
                // new value.
                errorCode.value?.message = ""
                errorCode.value?.code = ""
                // A failed request ends the load too, so the spinner stops and paging can resume.
                isLoading = false
                binding.swipeRefreshLayout.isRefreshing = false

            }

            // マイ本の選択
            navigationInfo.observe(viewLifecycleOwner) { event ->
                event.handle {
                    findNavController().navigate(
                        LibraryTopFragmentDirections.actionBookShelfToTitleInformationFragment(
                            it.titleMiniModel,
                            it.tabSelectType
                        )
                    )
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapter before releasing the binding drops the RecyclerView's hold on it
        // while the fragment itself may live on.
        binding.recyclerView.adapter = null
        _binding = null
    }
}
