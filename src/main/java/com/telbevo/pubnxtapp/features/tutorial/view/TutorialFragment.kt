/*
 * Shows a tutorial as a series of full images, advancing one image per tap. onCreateView picks the
 * image list from the tutorial_type argument, shows the first image and moves currentPosition
 * forward on each tap. Tapping past the last image stores the type's completion preference and
 * finishes the host activity. onViewCreated sends the start-up analytics event only when the
 * arguments request it.
 */
package com.telbevo.pubnxtapp.features.tutorial.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager

import com.telbevo.pubnxtapp.R
import com.telbevo.pubnxtapp.common.enums.TutorialType
import com.telbevo.pubnxtapp.databinding.FragmentTutorialBinding
import com.telbevo.pubnxtapp.features.analytics.AnalyticsManager

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class TutorialFragment : Hilt_TutorialFragment() {

    private var currentType: Int = 0
    private var currentPosition: Int = 0
    private val coinContent: ArrayList<Int> =  ArrayList(listOf(
        R.drawable.coin_tutorial_0,
        R.drawable.coin_tutorial_1,
    ))
    private var tutorialContent: ArrayList<Int> =  ArrayList()

    private var _binding: FragmentTutorialBinding? = null
    private val binding get() = _binding!!
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        _binding = FragmentTutorialBinding.inflate(inflater, container, false)
        currentType = requireArguments().getInt("tutorial_type")
        // typeに従ってチュートリアルの内容を設定する
        setTutorialContent()
        binding.tutorialImage.setImageResource(tutorialContent[currentPosition])
        binding.tutorialImage.setOnClickListener {
            // With the two coin images, the first tap moves to position 1 and shows
            // coin_tutorial_1. The second tap reaches 2, which equals the size, so the completion
            // flag is saved and the activity closes.
            currentPosition++
            if(currentPosition == tutorialContent.size){
                setTutorialCloseFlag()
                activity?.finish()
                return@setOnClickListener
            }
            // Taps that arrive after the end was reached keep raising currentPosition past the
            // size. They return here instead of indexing beyond the list.
            if(tutorialContent.size <= currentPosition){
                return@setOnClickListener
            }
            binding.tutorialImage.setImageResource(tutorialContent[currentPosition])
        }
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // These arguments come from TutorialActivity, and the event fires only when the caller
        // passed true.
        if (arguments?.getBoolean(
                "tutorial_should_send_start_up_event",
                false,
            ) == true
        ) {
            AnalyticsManager.startUpCustomEvent(requireContext())
        }
    }

    private fun setTutorialContent() {
        when (currentType) {
            TutorialType.COIN.value -> {tutorialContent = coinContent}
        }
    }

    private fun setTutorialCloseFlag() {
        when (currentType) {
            // Sets tutorial_coin to true in the default preferences. apply writes asynchronously,
            // so the finish that follows does not wait for storage.
            TutorialType.COIN.value -> {tutorialContent = coinContent;PreferenceManager.getDefaultSharedPreferences(requireActivity().applicationContext).edit().putBoolean(
                "tutorial_coin",
                true,
            ).apply()}
        }
    }
}
