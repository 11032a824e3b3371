/*
 * Lists the app's screens as constants, each exposing two strings: value, which is the constant's
 * declared name, and screenName, a Japanese label chosen per constant. Because screenName is a
 * when over this enum with no else branch, adding a constant without a label is a compile error,
 * so every screen always has one.
 */
package com.telbevo.pubnxtapp.features.analytics

/**
 * 画面定数
 */
enum class ScreenClass {

    /**
     * Declaration order sets each constant's ordinal. Inserting or reordering entries changes
     * ordinals but not value or screenName, which come from the name and the when mapping.
     */
    SPLASH,
    WELCOME,
    HOME,
    CONTENTS_CASSETTE,
    SEARCH,
    SEARCH_RESULT,
    SEARCH_NO_RESULT,
    SEARCH_GENRE_RESULT,
    MANGA_DETAILS_WA_LIST,
    MANGA_DETAILS_WA_ALL,
    WA_RENTAL_IN_BULK,
    WA_PURCHASE_IN_BULK,
    MANGA_DETAILS_COMICS_LIST,
    MANGA_DETAILS_COMICS_ALL,
    COMICS_PURCHASE_IN_BULK,
    VIEWER,
    DAY_OF_WEEK_RENSAI,
    COMICS,
    SPECIAL_FEATURES,
    BOOKSHELF_FAVORITES,
    BOOKSHELF_READ_TITLE,
    BOOKSHELF_PURCHASED_WA,
    BOOKSHELF_PURCHASED_COMICS,
    MYPAGE,
    COIN_PURCHASE,
    OFFER_WALL,
    NOTICE,
    COIN_PAID,
    COIN_FREE,
    COIN_HISTORY,
    LOGIN,
    REGISTRATION,
    SETTINGS,
    TERMS_OF_USE_AND_OTHERS,
    INQUIRY,
    FREQUENTLY_ASKED_QUESTIONS,
    OFFLINE,
    OFFLINE_BOOKSHELF_PURCHASED_WA,
    OFFLINE_BOOKSHELF_PURCHASED_COMICS,
    FINISHREADING,
    RANKING,
    QUIT,
    /**
     * The semicolon after the last constant is required because members follow it, so a new screen
     * goes before it.
     */
    ACCOUNT_INFO;

    /** Enumクラス名用の取得 */
    val value: String
        get() = this.name

    /** スクリーン表示名 */
    val screenName: String
        get() {
            // For example, SEARCH_NO_RESULT gives value "SEARCH_NO_RESULT" and screenName
            // "検索結果なし". Renaming a constant changes its value but leaves its label as written
            // here.
            return when (this) {
                SPLASH -> "スプラッシュ"
                WELCOME -> "ようこそ画面"
                HOME -> "ホーム"
                CONTENTS_CASSETTE -> "コンテンツカセット"
                SEARCH -> "検索"
                SEARCH_RESULT -> "検索結果"
                SEARCH_NO_RESULT -> "検索結果なし"
                SEARCH_GENRE_RESULT -> "検索結果ジャンル"
                MANGA_DETAILS_WA_LIST -> "マンガ詳細(話リスト)"
                MANGA_DETAILS_WA_ALL -> "マンガ詳細(話一覧)"
                WA_RENTAL_IN_BULK -> "まとめてレンタル(話リスト)"
                WA_PURCHASE_IN_BULK -> "まとめて購入(話リスト)"
                MANGA_DETAILS_COMICS_LIST -> "マンガ詳細(巻リスト)"
                MANGA_DETAILS_COMICS_ALL -> "マンガ詳細(巻一覧)"
                COMICS_PURCHASE_IN_BULK -> "まとめて購入(単行本)"
                VIEWER -> "ビューワ"
                DAY_OF_WEEK_RENSAI -> "曜日連載"
                COMICS -> "単行本"
                SPECIAL_FEATURES -> "特集"
                BOOKSHELF_FAVORITES -> "本棚-お気に入り"
                BOOKSHELF_READ_TITLE -> "本棚-読んだ作品"
                BOOKSHELF_PURCHASED_WA -> "本棚-購入話"
                BOOKSHELF_PURCHASED_COMICS -> "本棚-購入単行本"
                MYPAGE -> "マイページ"
                COIN_PURCHASE -> "コイン購入"
                OFFER_WALL -> "無料でコインゲット！"
                NOTICE -> "お知らせ"
                COIN_PAID -> "コイン履歴（有料コイン）"
                COIN_FREE -> "コイン履歴（無料コイン）"
                COIN_HISTORY -> "コイン履歴（利用履歴）"
                LOGIN -> "ログイン"
                REGISTRATION -> "会員登録"
                SETTINGS -> "設定"
                TERMS_OF_USE_AND_OTHERS -> "利用規約・その他"
                INQUIRY -> "お問合わせ"
                FREQUENTLY_ASKED_QUESTIONS -> "よくある質問"
                OFFLINE -> "オフライン"
                // Offline bookshelf labels use an underscore separator, unlike the hyphen in the
                // online bookshelf labels above.
                OFFLINE_BOOKSHELF_PURCHASED_WA -> "オフライン本棚_購入話"
                OFFLINE_BOOKSHELF_PURCHASED_COMICS -> "オフライン本棚_購入単行本"
                FINISHREADING -> "読了"
                RANKING -> "ランキング"
                QUIT -> "退会"
                ACCOUNT_INFO -> "アカウント情報"
            }
        }
}
