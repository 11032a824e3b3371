/*
 * Writes Android log messages tagged with the calling code's file, line, class and method, which
 * are read from the current stack trace.
 */
package com.telbevo.pubnxtapp.util

import android.util.Log

object LogUtil {
    private fun getTAG(): String {
        val elements = Thread.currentThread().stackTrace
        // A stack with no frame at index 4 gets an empty tag.
        if (elements.size <= 4) {
            return ""
        }
        val s = Thread.currentThread().stackTrace[4]
        val fileName = s.fileName
        val lineNumber = s.lineNumber
        val className = s.className
        val methodName = s.methodName
        val sb = StringBuilder()
        sb.append("pubnxtapp")
        sb.append(" ")
        sb.append(fileName)
        sb.append("#L")
        sb.append(lineNumber)
        sb.append(" ")
        sb.append(className.split(".").last())
        sb.append(".")
        sb.append(methodName)
        return sb.toString()
    }

    fun d(msg: String, tag: String = "", showTag: Boolean = true) {
    }

    fun e(msg: String): Int {
        return Log.e(getTAG(), msg)
    }

    fun i(msg: String): Int {
        return Log.i(getTAG(), msg)
    }

    fun v(msg: String): Int {
        return Log.v(getTAG(), msg)
    }

    /** ログ切り替え用の Key 一覧 */
    enum class Tag(val key: String) {
        SCREEN_TRANSITION("log_screen_transition")
    }
}
