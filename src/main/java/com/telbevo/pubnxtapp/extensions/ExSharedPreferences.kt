/*
 * Keeps a list of RewardedVideoManager.RewardedResult as one Gson JSON string under the key
 * rewarded_results. Add, remove and update each read the whole list, change it and write all of it
 * back.
 */
package com.telbevo.pubnxtapp.extensions

import android.content.SharedPreferences
import com.telbevo.pubnxtapp.features.rewardedvideo.RewardedVideoManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

fun SharedPreferences.getRewardedResults(): List<RewardedVideoManager.RewardedResult>? {
    // A missing key or stored JSON null gives an empty list. A string that cannot be parsed gives
    // null, so add and remove then do nothing.
    return runCatching {
        getString("rewarded_results", null)
                ?.let {
                    val itemType = object : TypeToken<List<RewardedVideoManager.RewardedResult>>() {}.type
                    Gson().fromJson<List<RewardedVideoManager.RewardedResult>>(it, itemType)
                } ?: listOf()
    }.getOrNull()
}

fun SharedPreferences.setRewardedResults(results: List<RewardedVideoManager.RewardedResult>?) {
    val editor = edit()
    // Passing null stores the JSON text null, which reads back as an empty list.
    editor.putString("rewarded_results", Gson().toJson(results))
    editor.apply()
    editor.apply()
}

fun SharedPreferences.addRewardedResult(rewardedResult: RewardedVideoManager.RewardedResult?) {
    if (rewardedResult == null) { return }

    getRewardedResults()?.toMutableList()?.let {
        it.add(rewardedResult)
        setRewardedResults(it.toList())
    }
}

fun SharedPreferences.removeRewardedResultById(movieCmLogId: Int) {
    getRewardedResults()
        ?.filter {
            it.movieCmLogId != movieCmLogId
        }
        ?.let {
            setRewardedResults(it.toList())
        }
}

fun SharedPreferences.updateRewardedResult(rewardedResult: RewardedVideoManager.RewardedResult?) {
    if (rewardedResult == null) { return }

    // Because this removes and then adds, the updated entry moves to the end of the list, and
    // every older entry with the same movieCmLogId is dropped.
    removeRewardedResultById(rewardedResult.movieCmLogId)
    addRewardedResult(rewardedResult)
}
