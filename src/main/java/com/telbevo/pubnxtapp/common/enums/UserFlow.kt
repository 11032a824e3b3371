/*
 * User flow labels. The string values mix upper case and lower case.
 */
package com.telbevo.pubnxtapp.common.enums

/**
 * ユーザーフローenum
 * @param value ユーザーフローの値
 */
enum class UserFlow(val value: String) {
    HOME("HOME"),
    MISSION_JOINED_ICON("mission_joined_icon"),
    PURCHASE_DIALOG("purchase_dialog"),
    MY_PAGE("MYPAGE")
}
