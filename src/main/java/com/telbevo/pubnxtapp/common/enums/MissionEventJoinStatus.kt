/*
 * Mission join progress, stored with its integer status value.
 */
package com.telbevo.pubnxtapp.common.enums

/**
 * ミッション進捗
 * @param value ミッション進捗ステータス値
 */
enum class MissionEventJoinStatus(val value: Int) {
    MISSION_NOT_JOIN(0),
    MISSION_JOIN(1),
    MISSION_ALREADY_ACHIEVED(2)
}
