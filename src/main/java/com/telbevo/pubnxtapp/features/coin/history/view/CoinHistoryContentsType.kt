/*
 * Maps each coin history tab to a fixed index, so tab titles, pager pages and analytics agree on
 * what a position means.
 */
package com.telbevo.pubnxtapp.features.coin.history.view

/**
 * 「コイン履歴ページ」のコンテンツ種類
 * Const 各ページの種類を定義する
 * Define each page type.
 */
enum class CoinHistoryContentsType(val position: Int) {
    /**
     * 「購入コイン」ページ
     */
    PurchaseCoins(0),

    /**
     * 「期間限定コイン」ページ
     */
    LimitedTimeCoin(1),

    /**
     * 「ご利用状況」ページ
     */
    UsageHistory(2);

    companion object {
        /**
         * ポジションから１つ「コンテンツ種類」を取得する
         *
         * @param position タブのポジション
         * @return 一致する「コンテンツ種類」、無ければnull
         */
        fun fromPosition(position: Int?): CoinHistoryContentsType? {
            // Walks the entries in declaration order and returns the first whose position matches.
            // A null input or an unmatched index such as 3 or -1 yields null.
            var result: CoinHistoryContentsType? = null
            if (position != null) {
                for (v in values()) {
                    val objPosition = v.position
                    if (position == objPosition) {
                        result = v
                        break
                    }
                }
            }
            return result
        }
    }
}
