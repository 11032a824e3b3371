/*
 * Sends a non-empty error log through ErrLogAPIRepository on an IO coroutine, then passes the
 * original thread and throwable to the default uncaught exception handler. sendBugReport returns
 * before the log is sent, because sendAPI only launches the coroutine.
 */
package com.telbevo.pubnxtapp.common.error

import com.telbevo.pubnxtapp.common.error.repository.ErrLogAPIRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BugReportSender {

    fun sendBugReport(errLog: String, thread: Thread, ex: Throwable) {
        // An empty log is dropped, and the default handler is not called from here.
        if (errLog.isEmpty()) return

        sendAPI(errLog, thread, ex)
    }

    // Sends the error log, then hands the original crash to the default handler whether or not sending succeeded
    private fun sendAPI(errLog: String, thread: Thread, ex: Throwable) {
        CoroutineScope(Dispatchers.IO).launch {
            val result = runCatching {
                ErrLogAPIRepository().sendErrorLog(errLog)
            }
            result.onSuccess {
                Thread.getDefaultUncaughtExceptionHandler().uncaughtException(thread, ex)
                return@onSuccess
            }

            result.exceptionOrNull()?.let {
                Thread.getDefaultUncaughtExceptionHandler().uncaughtException(thread, ex)
            }
        }
    }
}
