/*
 * Tutorial kinds, each with an integer value.
 */
package com.telbevo.pubnxtapp.common.enums

enum class TutorialType(val value: Int) {
    HOME(1), // ホーム画面のチュートリアル
    DETAIL(2), // 作品詳細画面のチュートリアル
    COIN(3) // コインのチュートリアル
}
