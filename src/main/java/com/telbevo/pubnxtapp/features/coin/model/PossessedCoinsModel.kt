/*
 * Holds a user's paid, free and total coin counts plus a refund apply status. The values are read
 * from snake_case JSON keys through a Moshi-generated adapter and can be passed between screens as
 * a Parcelable. The counts are turned into display strings through numberFormat.
 */
package com.telbevo.pubnxtapp.features.coin.model

import android.os.Parcelable
import com.telbevo.pubnxtapp.extensions.numberFormat
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * コイン情報
 *
 * @property paidCoins 有償コイン
 * @property freeCoins 無償コイン
 * @property totalCoins 有償コイン + 無償コイン
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class PossessedCoinsModel(
    @Json(name = "paid_coin") val paidCoins: Int?,
    @Json(name = "free_coin") val freeCoins: Int?,
    @Json(name = "total_coin") val totalCoins: Int?,
    @Json(name = "refund_apply_status") val refundApplyStatus: Int?
) : Parcelable {

    /**
     * Gives every field zero, so the text methods below work on a default instance.
     */
    constructor() : this(0, 0, 0, 0)

    /**
     * 総合計コインの文字列を作成
     *
     * @return 「総合計コイン」の文字列
     */
    fun createPossessedCoinsTotalText(): String {
        // Throws NullPointerException when the count is null. Otherwise the smart-cast value goes
        // to numberFormat, and the free and paid text methods follow the same rule.
        totalCoins!!
        return totalCoins.numberFormat()
    }

    /**
     * 無償コインの文字列を作成する
     *
     * @return 「無償コイン」の文字列
     */
    fun createPossessedFreeCoinsText(): String {
        freeCoins!!
        return freeCoins.numberFormat()
    }

    /**
     * 有償コインの文字列を作成する
     *
     * @return 「有償コイン」の文字列
     */
    fun createPossessedPaidCoinsText(): String {
        paidCoins!!
        return paidCoins.numberFormat()
    }
}
