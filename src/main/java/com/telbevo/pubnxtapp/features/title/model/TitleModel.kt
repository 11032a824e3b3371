/*
 * Carries the full detail of one title, parsed from JSON and passed between Android components as
 * a Parcelable. The scalar fields are written first, then the optional next-story record behind a
 * presence flag, then four lists each prefixed by its size, and last the abstract and the charge
 * time. createFromParcel reads the same sequence back and hands each nested record to its own
 * model's writer or CREATOR, so a change to any field or its position has to be made on both
 * sides.
 */
package com.telbevo.pubnxtapp.features.title.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.parcelableCreator

data class TitleModel(
    @Json(name = "title_id")
    val titleId: String,
    
    @Json(name = "title_name")
    val titleName: String,
    
    @Json(name = "thumbnail_url")
    val thumbnailUrl: String,
    
    @Json(name = "is_favorite")
    val isFavorite: Boolean,
    
    @Json(name = "number_volumes")
    val numberVolumes: Int,
    
    @Json(name = "number_stories")
    val numberStories: Int,
    
    @Json(name = "number_mateba_free_stories")
    val numberMatebaFreeStories: Int,
    
    val good: Int,
    
    @Json(name = "next_story_info")
    val nextStoryInfo: NextStoryInfoModel?,
    
    val auth: List<AuthModel>,
    val genre: List<GenreModel>,
    val shuppan: List<ShuppanModel>,
    val keisai: List<KeisaiModel>,
    
    val abst: String,
    
    @Json(name = "charge_time")
    val chargeTime: ChargeFreeTimeModel
) : Parcelable {
    override fun describeContents(): Int = 0
    
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(titleId)
        parcel.writeString(titleName)
        parcel.writeString(thumbnailUrl)
        // isFavorite is stored as 1 or 0 and read back as true for any non-zero int.
        parcel.writeInt(if (isFavorite) 1 else 0)
        parcel.writeInt(numberVolumes)
        parcel.writeInt(numberStories)
        parcel.writeInt(numberMatebaFreeStories)
        parcel.writeInt(good)
        
        // Write nullable object
        if (nextStoryInfo == null) {
            // The 0 or 1 marker tells the reader whether a NextStoryInfoModel record follows;
            // without it, a null could not be told apart from the start of the author list.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            nextStoryInfo.writeToParcel(parcel, flags)
        }
        
        // Write lists
        parcel.writeInt(auth.size)
        // Each list is written as its size followed by that many records. For example, two authors
        // give 2 and then two AuthModel records, while an empty list writes only 0.
        auth.forEach { it.writeToParcel(parcel, flags) }
        
        parcel.writeInt(genre.size)
        genre.forEach { it.writeToParcel(parcel, flags) }
        
        parcel.writeInt(shuppan.size)
        shuppan.forEach { it.writeToParcel(parcel, flags) }
        
        parcel.writeInt(keisai.size)
        keisai.forEach { it.writeToParcel(parcel, flags) }
        
        parcel.writeString(abst)
        // chargeTime is written with no marker because it is never null, and it always comes last.
        chargeTime.writeToParcel(parcel, flags)
    }
    
    companion object CREATOR : Parcelable.Creator<TitleModel> {
        override fun createFromParcel(parcel: Parcel): TitleModel {
            val titleId = parcel.readString()!!
            val titleName = parcel.readString()!!
            val thumbnailUrl = parcel.readString()!!
            val isFavorite = parcel.readInt() != 0
            val numberVolumes = parcel.readInt()
            val numberStories = parcel.readInt()
            val numberMatebaFreeStories = parcel.readInt()
            val good = parcel.readInt()
            
            // A marker of 0 gives null and reads nothing more; any other value hands the parcel,
            // at this exact position, to NextStoryInfoModel's CREATOR.
            val nextStoryInfo = if (parcel.readInt() == 0) null else NextStoryInfoModel.CREATOR.createFromParcel(parcel)
            
            val authSize = parcel.readInt()
            // The list is sized from the count just read, and the loop reads exactly that many
            // records so that the next count lines up; a count of 0 gives an empty list.
            val auth = ArrayList<AuthModel>(authSize)
            for (i in 0 until authSize) {
                auth.add(parcelableCreator<AuthModel>().createFromParcel(parcel))
            }
            
            val genreSize = parcel.readInt()
            val genre = ArrayList<GenreModel>(genreSize)
            for (i in 0 until genreSize) {
                genre.add(GenreModel.CREATOR.createFromParcel(parcel))
            }
            
            val shuppanSize = parcel.readInt()
            val shuppan = ArrayList<ShuppanModel>(shuppanSize)
            for (i in 0 until shuppanSize) {
                shuppan.add(ShuppanModel.CREATOR.createFromParcel(parcel))
            }
            
            val keisaiSize = parcel.readInt()
            val keisai = ArrayList<KeisaiModel>(keisaiSize)
            for (i in 0 until keisaiSize) {
                keisai.add(KeisaiModel.CREATOR.createFromParcel(parcel))
            }
            
            // abst is read only after all four lists have been read, which matches the write
            // order.
            val abst = parcel.readString()!!
            val chargeTime = parcelableCreator<ChargeFreeTimeModel>().createFromParcel(parcel)
            
            return TitleModel(
                titleId, titleName, thumbnailUrl, isFavorite, numberVolumes,
                numberStories, numberMatebaFreeStories, good, nextStoryInfo,
                auth, genre, shuppan, keisai, abst, chargeTime
            )
        }

        /**
         * Lets the framework allocate typed arrays of this class, with every slot null until it is
         * filled.
         */
        override fun newArray(size: Int): Array<TitleModel?> {
            return arrayOfNulls(size)
        }
    }
}
