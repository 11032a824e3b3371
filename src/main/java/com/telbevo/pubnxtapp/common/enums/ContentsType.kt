package com.telbevo.pubnxtapp.common.enums

/**
 * @param id APIから返却されるのはidでintとして受け取る、各idの具体的な意味は以下
 */
enum class ContentsType(val id: Int) {
    /**
     * id = 0 : 話売りコンテンツ
     */
    VOLUME(0),

    /**
     * id = 1 : 週刊コンテンツ
     */
    STORY(1),
}
