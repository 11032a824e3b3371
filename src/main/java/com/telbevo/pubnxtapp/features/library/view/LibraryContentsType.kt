/*
 * Names the four library pages, each with a fixed page number, and maps a number back to its page.
 */
package com.telbevo.pubnxtapp.features.library.view

/**
 * Enum型定数：ライブラリ画面のページインデックス
 */
enum class LibraryContentsType(val position: Int) {
    ReadingHistory(0),
    Favorite(1),
    MyStory(2),
    MyBooks(3);

    companion object {
        fun fromPosition(position: Int?): LibraryContentsType? {
            if (position != null) {
                // This is a linear scan over the constants: 2 returns MyStory, while null, -1 or 4
                // fall through to null.
                values().forEach { type ->
                    position.let {
                        if (type.position == it) {
                            return type
                        }
                    }
                }
            }
            return null
        }
    }
}
