/*
 * Turns a user-token XML string into a flat key-value map by walking it with a pull parser.
 */
package com.telbevo.pubnxtapp.util

import android.util.Xml
import com.telbevo.pubnxtapp.features.analytics.firebase.FirebaseCrashlyticsManager
import org.xmlpull.v1.XmlPullParser
import java.util.HashMap

object XmlUtil {
    /**
     * xmlのトークンを解析してHashMap型に変換
     * @param token パースする文字列
     */
    fun parseUserToken(token: String): HashMap<String, String> {
        val hashMap: HashMap<String, String> = HashMap<String, String>()
        // True while inside a LinkAcquisition element; the text of its child elements is then
        // stored under the child's tag name.
        var linkAcquisition = false
        // Holds the name of the last element opened inside LinkAcquisition and is reset to empty
        // at each closing tag there, so text between a closing tag and the next opening tag is
        // ignored.
        var tag: String? = ""
        try {
            val xmlPullPer = Xml.newPullParser()
            xmlPullPer.setInput(token.reader())
            var type = xmlPullPer.eventType
            while (type != XmlPullParser.END_DOCUMENT) {
                val name = xmlPullPer.name
                when (type) {
                    XmlPullParser.START_TAG -> {
                        // Every attribute of ConfigurationInfo becomes an entry, and a later
                        // duplicate key overwrites an earlier one.
                        if ("ConfigurationInfo" == name) {
                            val count = xmlPullPer.attributeCount
                            for (i in 0 until count) {
                                hashMap.put(
                                    xmlPullPer.getAttributeName(i),
                                    xmlPullPer.getAttributeValue(i)
                                )
                            }
                        } else if ("LinkAcquisition" == name) {
                            linkAcquisition = true
                        }
                        if (linkAcquisition) {
                            tag = xmlPullPer.name
                        }
                    }
                    XmlPullParser.END_TAG -> {
                        if (linkAcquisition) {
                            tag = ""
                        }
                        if ("LinkAcquisition" == name) {
                            linkAcquisition = false
                        }
                    }
                    XmlPullParser.TEXT -> {
                        if (!linkAcquisition) {
                            // next() is called here because continue skips the advance at the end
                            // of the loop.
                            type = xmlPullPer.next()
                            continue
                        }
                        if (tag!!.isNotEmpty()) {
                            // For example, <LinkAcquisition><Url>a</Url></LinkAcquisition> adds
                            // "Url" mapped to "a".
                            hashMap.put(tag, xmlPullPer.text)
                        }
                    }
                }
                type = xmlPullPer.next()
            }
        } catch (e: Exception) {
            // Parsing stops at the first error, which is logged, and the entries collected so far
            // are returned.
            FirebaseCrashlyticsManager.logException(e)
        }
        return hashMap
    }
}
