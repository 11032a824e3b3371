/*
 * Shows a single notification's title, date and contents. onCreateView inflates the layout, sets
 * the header, and registers observers for three view model streams: errors, the loaded detail, and
 * the no-data signal. It then asks the view model to load the detail for the infoPageId received
 * through navigation arguments. The observers are tied to viewLifecycleOwner, so they stop
 * receiving updates once the view is destroyed.
 */
package com.telbevo.pubnxtapp.features.notifications.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.common.error.BladeApiResultHandler
import com.telbevo.pubnxtapp.databinding.FragmentNotificationsDetailBinding
import com.telbevo.pubnxtapp.extensions.centeringHeaderSet
import com.telbevo.pubnxtapp.features.dialog.view.DataReloadDialog
import com.telbevo.pubnxtapp.features.notifications.viewmodel.NotificationsViewModel
import com.telbevo.pubnxtapp.util.UserUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class NotificationsDetailFragment : Hilt_NotificationsDetailFragment() {
    private lateinit var _binding: FragmentNotificationsDetailBinding
    val binding get() = _binding
    private val viewModel: NotificationsViewModel by viewModels()
    private val args: NotificationsDetailFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentNotificationsDetailBinding.inflate(inflater, container, false)
        centeringHeaderSet(getString(R.string.my_page_notifications),true)

        // BladeApiResultHandler decides the outcome of an error. A logout result signs the user
        // out, and a back-stack result returns to the previous screen. Otherwise nothing further
        // happens here.
        viewModel.errorCode.observe(viewLifecycleOwner) { error ->
            BladeApiResultHandler(requireContext()).handle(error) { result ->
                when {
                    result.shouldLogout -> {
                        UserUtil.logout(requireContext())
                    }
                    result.shouldPopBackStack -> {
                        findNavController().popBackStack()
                    }
                }
            }
            // After handling, the message and code are cleared on the current error object itself.
            // Because this is not a newly posted value, observers are not notified again.
            viewModel.errorCode.value?.message = ""
            viewModel.errorCode.value?.code = ""
        }

        viewModel.notificationsDetailData.observe(viewLifecycleOwner) {
            // The content view becomes visible only once detail data has arrived.
            _binding.contentView.visibility = View.VISIBLE
            _binding.title.text = it.infoName
            _binding.itemDate.text = it.openAt
            _binding.contentText.text = it.infoContents
        }
        viewModel.notificationsNoData.observe(viewLifecycleOwner) {
            // INVISIBLE hides the content but keeps its layout space, while a dialog offers to
            // reload the data.
            _binding.contentView.visibility = View.INVISIBLE
            DataReloadDialog().openDialog(requireContext())
        }

        viewModel.getNotificationsDetailData(args.infoPageId)

        return binding.root
    }

}
