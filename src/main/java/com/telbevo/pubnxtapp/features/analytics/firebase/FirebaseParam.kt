/*
 * Holds the parameter keys that the FirebaseEvent objects put into their Bundles. The key string,
 * not the constant name, is what gets sent.
 */
package com.telbevo.pubnxtapp.features.analytics.firebase

enum class FirebaseParam(val key: String) {
    TITLE_ID("title_id"),
    /**
     * STORY_NO and VOLUME_NO send the short keys wa and kan, so the Bundle entries carry those
     * names rather than story_no or volume_no.
     */
    STORY_NO("wa"),
    VOLUME_NO("kan"),
    WORD("word"),

    // Screen
    SCREEN_CLASS("screen_class"),
    SCREEN_NAME("screen_name"),

    // 汎用項目
    SELECT("select"),
    RESULT("result"),
    ERROR_TYPE("error_type"),

    // ミッション関連
    MISSION_EVENT_ID("mission_event_id"),
    MISSION_DIALOG_JOIN_BUTTON_DISP_FLG("mission_dialog_join_button_disp_flg"),
    MISSION_DIALOG_NOT_DISP_FLG("mission_dialog_not_disp_flg"),
    MISSION_ID("mission_id"),

    USER_FLOW("user_flow"),

    // バナー
    BANNER_TYPE_ID("banner_type_id"),
    TYPE_DETAIL_ID("type_detail_id"),
    CONTENTS_CASSETTE_ID("contents_cassette_id"),
    INFO_PAGE_ID("info_page_id"),

    // search
    KEYWORD("keyword"),
    ATTR_TAG_SEQ("attr_tag_seq"),

    // スペシャル企画
    SPECIAL_FEATURE_ID("special_feature_id"),

    // ランキング
    RANK("rank"),

    // 曜日
    DAY_OF_WEEK_NAME("day_of_week_name"),

    /**
     * FirebaseEventPurchaseDialog puts COIN into the Bundle as a string, not as a number.
     */
    COIN("coin"),
    MANGA_FORMAT("manga_format");
}
