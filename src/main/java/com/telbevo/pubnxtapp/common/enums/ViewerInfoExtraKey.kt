/*
 * Keys for passing viewer content details. The entries carry no values, so each key is told apart
 * only by its name or ordinal.
 */
package com.telbevo.pubnxtapp.common.enums

enum class ViewerInfoExtraKey {
    CONTENT_ID,
    CONTENT_TYPE,
    CONTENT_TITLE_NAME,
    CONTENT_VOLUME_NAME,
    CONTENT_STORY_NAME,
    CONTENT_FORMAT,
    IS_SYNC_CONTENT_DESCRIPTION_REQUIRED,
    REALM_CONTENT_TITLE_ID,
    REALM_CONTENT_VOL_NUMBER,
    REALM_CONTENT_STORY_NUMBER,
    REALM_CONTENT_NUMBER_TYPE,
    REALM_CONTENT_SEQ,
    IS_SAMPLE,
    IS_WEB_TOON,
    THUMBNAIL_URL,
    EPUB_FILE_PATH,
    ;
}
