/*
 * Fragment that shows a static content-license screen: it inflates its layout through view
 * binding, sets a centered header titled from a string resource, and drops the binding when its
 * view is destroyed.
 */
package com.telbevo.pubnxtapp.features.tos.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.databinding.FragmentContentLicenseBinding
import com.telbevo.pubnxtapp.extensions.centeringHeaderSet

class ContentLicenseFragment : Fragment() {
    private var _binding: FragmentContentLicenseBinding? = null
    /**
     * This non-null accessor is valid only between onCreateView and onDestroyView, and reading it
     * outside that window throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentContentLicenseBinding.inflate(inflater, container, false)
        centeringHeaderSet(
            getString(R.string.my_page_content_license),
            true
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
