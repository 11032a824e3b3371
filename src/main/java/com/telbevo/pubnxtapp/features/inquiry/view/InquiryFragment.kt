/*
 * Shows the inquiry screen: it inflates the layout, sets a centered header, wires two buttons that
 * each open another activity through an Intent, and logs a screen view once the view exists.
 * onCreateView must run before binding is read, since binding only unwraps the lateinit _binding.
 */
package com.telbevo.pubnxtapp.features.inquiry.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.databinding.FragmentInquiryBinding
import com.telbevo.pubnxtapp.extensions.centeringHeaderSet
import com.telbevo.pubnxtapp.features.analytics.AnalyticsManager
import com.telbevo.pubnxtapp.features.analytics.ScreenClass
import com.telbevo.pubnxtapp.features.tos.view.DetailActivity
import com.telbevo.pubnxtapp.features.web.view.CustomWebViewActivity

class InquiryFragment : Fragment() {

    private lateinit var _binding: FragmentInquiryBinding

    /**
     * Reads _binding on every access; reading it before onCreateView assigns _binding throws.
     */
    val binding: FragmentInquiryBinding get() = _binding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentInquiryBinding.inflate(inflater, container, false)
        centeringHeaderSet(this.getString(R.string.my_page_inquiry), true)
        // Listeners are attached here, after inflation, because both read binding.
        setFaqButtonListener()
        setAboutOtherAppsInGeneralListener()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsManager.screenViewEvent(ScreenClass.INQUIRY)

    }

    /**
     * その他アプリについて一般的リスナー
     */
    private fun setAboutOtherAppsInGeneralListener() {
        // Attached to buttonFaq; opens DetailActivity with a tos_page_number extra of 6.
        binding.buttonFaq.setOnClickListener {
            val intent = Intent(
                activity,
                DetailActivity::class.java
            )
            intent.putExtra("tos_page_number", 6)
            startActivity(intent)
        }
    }


    /**
     * フリーコインのもらい方ページ リスナー
     */
    private fun setFaqButtonListener() {
        binding.buttonAboutFreeCoinGet.setOnClickListener {
            // Opens CustomWebViewActivity on buttonAboutFreeCoinGet taps with a fixed target, a
            // title string resource, and auth token and footer disabled.
            val intent = Intent(activity, CustomWebViewActivity::class.java)
            intent.putExtra("arg_go_to", "https://app.example/")
            intent.putExtra("from_my_page", true)
            intent.putExtra("web_title", requireContext().getString(R.string.title_service_ended))
            intent.putExtra("use_auth_token", false)
            intent.putExtra("footer", false)

            startActivity(intent)
        }
    }
}
