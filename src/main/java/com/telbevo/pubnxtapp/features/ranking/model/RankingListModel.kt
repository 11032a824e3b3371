/*
 * Describes one ranked title, mapped from JSON by Moshi and Parcelable for passing between
 * components; authorNames folds the author array into one display string.
 */
package com.telbevo.pubnxtapp.features.ranking.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class RankingListModel (
        @Json(name="rank")                    val rank: String,
        @Json(name="title_id")              val titleId: String,
        @Json(name="title_name")            val titleName: String,
        @Json(name="charge_free_flg")       val chargeFreeFlg: Boolean,
        @Json(name="free_pass_flg")     val freePassFlg: Boolean,
        @Json(name="good_count")          val goodCount: Int,
        @Json(name="extra_image_url")       val extraImageUrl: String,
        @Json(name="author_name_list") val authorNameList: Array<String>
) : Parcelable {
    // Several authors are joined with " / "
    val authorNames: String get() {
        // An empty array yields an empty string; this is checked before isOneAuthor, which is also
        // true for size zero.
        return if (authorNameList.isNotEmpty()) {
            if (isOneAuthor) {
                authorNameList[0]
            } else {
                // Copies the array through fold and then joins it with the separator, so ["A",
                // "B"] becomes "A / B", while ["A"] takes the branch above and stays "A".
                return authorNameList.fold(arrayOf<String>()) {a, v -> a + v}.joinTo(StringBuilder(), " / ").toString()
            }
        } else {
            ""
        }
    }

    val isOneAuthor: Boolean get() =
        authorNameList.size <= 1
}
