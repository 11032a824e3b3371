/*
 * Formats parts of the current thread's stack trace as strings for logging, either a short caller
 * trace or one caller's class and method; any failure yields an empty string.
 */
package com.telbevo.pubnxtapp.util

import kotlin.math.min

/** 前の呼び出し元スタックトレース指定位置の既定値 */
const val PREVIOUS_STACKTRACE_LEVEL_DEFAULT = 5

/** 通常の呼び出し元スタックトレース指定位置 */
private const val STANDARD_STACKTRACE_LEVEL: Int = 3

/** スタックトレースの出力最大レベル */
private const val STACKTRACE_OUTPUT_MAX_LEVEL: Int = 8

/** 任意の場所のStackTraceを出力 */
fun getStacktrace(): String {
    try {
        val stacktrace = Thread.currentThread().stackTrace
        if (stacktrace.size <= STANDARD_STACKTRACE_LEVEL) {
            return ""
        }
        with(StringBuilder()) {
            append(stacktrace[STANDARD_STACKTRACE_LEVEL].toString())

            // 元の実行位置から後続のログを表示する.  ※最大レベルを超えないように抑制
            val maxRange = min(STACKTRACE_OUTPUT_MAX_LEVEL, stacktrace.size - 1)
            // With 10 frames the range ends at 8, so frames 3 to 8 are printed; with 4 frames it
            // ends at 3 and only frame 3 appears.
            for (i in 4..maxRange) {
                // Frames are joined with "  at " and no line breaks.
                append("  at ")
                append(stacktrace[i])
            }
            return toString()
        }
    } catch (e: Exception) {
        return ""
    }
}

/** 任意の場所の呼び出し元ClassName.MethodNameを出力 */
fun getCallerMethodNameFromStacktrace(lineNumber: Boolean = false, level: Int = STANDARD_STACKTRACE_LEVEL): String {
    try {
        val stacktrace = Thread.currentThread().stackTrace
        if (stacktrace.size <= level) {
            return ""
        }
        // A larger level reaches further up the call chain, and a result looks like
        // "Outer.method#L42"; a negative level throws, is caught, and gives an empty string.
        val element = Thread.currentThread().stackTrace[level]
        return with(StringBuilder()) {
            append(element.className.split(".").last())
            append(".")
            append(element.methodName)
            // 指定すれば行数も出力
            if (lineNumber) {
                append("#L")
                append(element.lineNumber)
            }
            toString()
        }
    } catch (e: Exception) {
        return ""
    }
}
