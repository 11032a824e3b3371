/*
 * Shows the notification list. onCreateView inflates the layout, sets the centered header title
 * and attaches an adapter that starts empty. It then registers observers for list data and errors,
 * and only after that asks the view model to load the list. List data reaches the adapter through
 * notificationsListData, while errorCode goes to BladeApiResultHandler, which may log the user out
 * or pop the back stack. onViewCreated reports the screen view to analytics.
 */
package com.telbevo.pubnxtapp.features.notifications.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.common.error.BladeApiResultHandler
import com.telbevo.pubnxtapp.databinding.FragmentNotificationsBinding
import com.telbevo.pubnxtapp.extensions.centeringHeaderSet
import com.telbevo.pubnxtapp.features.analytics.AnalyticsManager
import com.telbevo.pubnxtapp.features.analytics.ScreenClass
import com.telbevo.pubnxtapp.features.notifications.viewmodel.NotificationsViewModel
import com.telbevo.pubnxtapp.util.UserUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class NotificationsFragment : Hilt_NotificationsFragment() {
    private lateinit var _binding: FragmentNotificationsBinding

    /**
     * Reading binding before onCreateView has assigned _binding throws, because the lateinit is
     * still unset at that point.
     */
    val binding: FragmentNotificationsBinding by lazy { _binding }

    private val viewModel: NotificationsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentNotificationsBinding.inflate(inflater, container, false)

        // Centralize Set Title Text
        centeringHeaderSet(getString(R.string.my_page_notifications), true)

        val listView = _binding.list
        // Rows appear only once the notificationsListData observer below calls dataUpdate.
        val listAdapter = NotificationsAdapter(emptyList())
        listView.adapter = listAdapter
        listView.layoutManager = LinearLayoutManager(context)

        // Both observers are bound to viewLifecycleOwner, so they stop receiving updates when the
        // fragment's view is destroyed.
        viewModel.errorCode.observe(viewLifecycleOwner) { errorCode ->
            BladeApiResultHandler(requireContext()).handle(errorCode) { bladeApiResult ->
                if (bladeApiResult.shouldLogout) {
                    UserUtil.logout(requireContext())
                } else if (bladeApiResult.shouldPopBackStack) {
                    findNavController().popBackStack()
                }
            }
            // After handling, this blanks the message and code on the current error object in
            // place. When errorCode holds null, nothing is changed.
            viewModel.errorCode.value?.apply {
                message = ""
                code = ""
            }
        }

        viewModel.notificationsListData.observe(viewLifecycleOwner) { infoList ->
            listAdapter.dataUpdate(infoList)
        }

        // The load is requested only after both observers are attached, so its results reach the
        // adapter and the error handler.
        viewModel.getNotificationsListData()

        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Analytics

        AnalyticsManager.screenViewEvent(ScreenClass.NOTICE)
    }
}
