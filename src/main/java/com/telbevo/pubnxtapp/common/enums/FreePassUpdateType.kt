/*
 * How much UI to refresh after a free-pass action: nothing, only the display, or opening the
 * content.
 */
package com.telbevo.pubnxtapp.common.enums

/**
 * フリーパスのUI更新種別
 */
enum class FreePassUpdateType {
    /**
     * 無し
     */
    NONE,

    /**
     * UI部分のみ更新
     */
    DISPLAY,

    /**
     * 本を開く
     */
    OPEN_CONTENT,
    ;
}
