/*
 * Keeps direct references to the views of one inflated row binding, so the adapter can fill them
 * on each bind without looking them up again. The numbered content, image and name views pair with
 * the "0", "1" and "2" keys of a row map, and each content view receives the slot's click
 * listener.
 */
package com.telbevo.pubnxtapp.features.library.story.view

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.telbevo.pubnxtapp.databinding.FragmentMyStoryItemBinding

class MyStoryViewHolder(binding: FragmentMyStoryItemBinding) : RecyclerView.ViewHolder(binding.root) {

    val view: ConstraintLayout = binding.root
    val content1: LinearLayout = binding.contentItem1
    val content2: LinearLayout = binding.contentItem2
    val content3: LinearLayout = binding.contentItem3

    val titleImage1: ImageView = binding.titleImage1
    val titleImage2: ImageView = binding.titleImage2
    val titleImage3: ImageView = binding.titleImage3

    val titleName1: TextView = binding.titleName1
    val titleName2: TextView = binding.titleName2
    val titleName3: TextView = binding.titleName3
}
