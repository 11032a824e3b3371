package com.telbevo.pubnxtapp.common.enums

/**
 * @param id APIから返却されるのはidでintとして受け取る、各idの具体的な意味は以下
 */
enum class ContentsDirectionType(val id: Int) {
    /**
     * デフォルト設定
     */
    DEFAULT_DIRECTION(-1),
    /**
     * id = 0 : 左から右への横スクロール
     */
    HORIZONTAL(0),

    /**
     * id = 1 : 上から下への縦スクロール
     */
    VERTICAL(1),
}
