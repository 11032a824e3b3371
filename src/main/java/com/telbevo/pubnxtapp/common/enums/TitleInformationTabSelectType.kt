/*
 * Says which tab the title detail screen should open on, based on where it was opened from. Each
 * entry has an integer value, and fromValue turns a possibly-null integer back into an entry.
 */
package com.telbevo.pubnxtapp.common.enums

/**
 * 作品詳細画面のタブ選択タイプ
 * @param value 遷移元に対応する値
 */
enum class TitleInformationTabSelectType(val value: Int) {
    /**
     * -1 is an explicit "no tab chosen" entry, which is different from the null that fromValue
     * returns.
     */
    NODESIGNATION(-1),
    STORY(0),                       // 話から開く
    VOLUME(1),                      // 巻から開く
    FROM_LIBRARY(2),                // 本棚から開く
    FROM_VOL_LIBRARY(3),            // 本棚巻より開く
    FROM_STR_LIBRARY(4),            // 本棚(話)より開く
    FROM_STR_LIBRARY_NO_BUY(5),     // 本棚(話)より開く 購入済でない場合
    ;

    companion object {
        /**
         * 指定された値をTitleInformationTabSelectType化して返却
         * @param value 値
         * @return TitleInformationTabSelectType 対応するTitleInformationTabSelectTypeが存在しない場合null
         */
        fun fromValue(value: Int?): TitleInformationTabSelectType? {
            // A null input returns null without searching. For example, 3 gives FROM_VOL_LIBRARY,
            // and 6 gives null.
            return value?.let { values().find { it.value == value } }
        }
    }
}
