/*
 * Holds one colophon content cassette row for a RecyclerView, taking its view references once at
 * construction from the generated binding, whose root becomes the holder's item view. The row
 * shows a cassette name plus three fixed item slots. Each slot has a ConstraintLayout container, a
 * title image, a name text and a genre text, all from the same binding.
 */
package com.talbeza.android.publus.common

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.telbevo.pubnxtapp.databinding.ColophonContentCassetteBinding

/**
 * `RecyclerView.ViewHolder` for the colophon content cassette.
 */
class ContentCassetteViewHolder(
   binding: ColophonContentCassetteBinding
) : RecyclerView.ViewHolder(binding.root) {
   //Binding / TextView
   val contentCassetteNameText : TextView = binding.contentCassetteName
   //ContentCassette: Item 1
   val itemView1 : ConstraintLayout = binding.contentItem1
   /**
    * Slots 2 and 3 repeat slot 1's four fields, differing only by index.
    */
   val item1TitleImage : ImageView = binding.titleImage1
   val item1TitleNameText : TextView = binding.titleName1
   val item1TitleGenreText : TextView = binding.titleGenre1
   //ContentCassette: Item 2
   val itemView2 : ConstraintLayout = binding.contentItem2
   val item2TitleImage : ImageView = binding.titleImage2
   val item2TitleNameText : TextView = binding.titleName2
   val item2TitleGenreText : TextView = binding.titleGenre2
   //ContentCassette: Item 3
   val itemView3 : ConstraintLayout = binding.contentItem3
   val item3TitleImage : ImageView = binding.titleImage3
   val item3TitleNameText : TextView = binding.titleName3
   val item3TitleGenreText : TextView = binding.titleGenre3
}
