/*
 * Shows the terms-of-use menu screen. onCreateView inflates the layout, sets the header and
 * attaches listeners to six buttons before it returns the root view. Five of those buttons start
 * DetailActivity with an Intent extra "tos_page_number" set from 0 to 4. The content-license
 * button navigates inside the nav graph through TosFragmentDirections instead. onViewCreated then
 * records a screen-view event.
 */
package com.telbevo.pubnxtapp.features.tos.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.databinding.FragmentTosBinding
import com.telbevo.pubnxtapp.extensions.centeringHeaderSet
import com.telbevo.pubnxtapp.extensions.setSafeClickListener
import com.telbevo.pubnxtapp.features.analytics.AnalyticsManager
import com.telbevo.pubnxtapp.features.analytics.ScreenClass
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class TosFragment : Hilt_TosFragment() {

    /**
     * Assigned in onCreateView; reading it before then, directly or through binding, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _binding: FragmentTosBinding
    /**
     * Reads _binding on every access, so a recreated view gets its own binding.
     */
    private val binding: FragmentTosBinding
        get() = _binding

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTosBinding.inflate(inflater, container, false)

        centeringHeaderSet(getString(R.string.my_page_tos), true)

        // The listeners are attached only after _binding has been assigned, because each setter
        // reads binding.
        setPrivacyButtonListener()
        setSpecQuotientButtonListener()
        setPrivacyFunButtonListener()
        setFoundSolutionButtonListener()
        setPrivacy2ButtonListener()
        setContentLicenseButtonListener()

        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Logged after super.onViewCreated, once for each view creation, under
        // ScreenClass.TERMS_OF_USE_AND_OTHERS.
        AnalyticsManager.screenViewEvent(ScreenClass.TERMS_OF_USE_AND_OTHERS)
    }

    private fun setPrivacyButtonListener() {
        binding.privacyButton.setSafeClickListener {

            val intent = Intent(activity, DetailActivity::class.java).apply {
                // Each page number follows its button, not the order in which the listeners are
                // set up: privacyButton 0, privacyButton2 1, specQuotient 2, privacyFun 3,
                // foundSolution 4.
                putExtra("tos_page_number", 0)
            }

            startActivity(intent)
        }
    }

    private fun setPrivacy2ButtonListener() {
        binding.privacyButton2.setSafeClickListener {

            val intent = Intent(activity, DetailActivity::class.java).apply {
                putExtra("tos_page_number", 1)
            }

            startActivity(intent)
        }
    }

    private fun setSpecQuotientButtonListener() {
        binding.specQuotient.setSafeClickListener {

            val intent = Intent(activity, DetailActivity::class.java).apply {
                putExtra("tos_page_number", 2)
            }
            startActivity(intent)
        }
    }

    private fun setPrivacyFunButtonListener() {
        binding.privacyFun.setSafeClickListener {
            val intent = Intent(activity, DetailActivity::class.java).apply {
                putExtra("tos_page_number", 3)
            }
            startActivity(intent)
        }
    }

    private fun setFoundSolutionButtonListener() {
        binding.foundSolution.setSafeClickListener {
            val intent = Intent(activity, DetailActivity::class.java).apply {
                putExtra("tos_page_number", 4)
            }
            startActivity(intent)

        }
    }

    private fun setContentLicenseButtonListener() {
        binding.contentLicense.setSafeClickListener {
            val action =
                TosFragmentDirections.actionTosFragmentToContentLicenseFragment()
            // Unlike the other buttons, this one stays in the current activity and navigates to
            // the destination bound to action_TosFragment_to_ContentLicenseFragment.
            findNavController().navigate(action)
        }
    }
}
