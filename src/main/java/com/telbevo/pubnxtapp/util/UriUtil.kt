/*
 * Returns a query parameter from uri, else from parsed dataString, else an empty string.
 */
package com.telbevo.pubnxtapp.util

import android.net.Uri

fun getValue(uri: Uri?, dataString: String?, key: String): String {
    return (uri?.getQueryParameter(key) ?: dataString?.let { Uri.parse(it).getQueryParameter(key) }) ?: ""
}
