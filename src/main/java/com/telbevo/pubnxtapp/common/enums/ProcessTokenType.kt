/*
 * Kinds of processing a token is requested for.
 */
package com.telbevo.pubnxtapp.common.enums

enum class ProcessTokenType {
    VOLUME, // 巻取得
    STORY,  // 話取得
    DE_REGISTRATION      // 本棚削除
}
