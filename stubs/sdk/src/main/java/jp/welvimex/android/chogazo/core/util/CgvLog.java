// Stand-in for the image viewer library, written from the app's calls (PdfLoader): log helpers over android.util.Log.
package jp.welvimex.android.chogazo.core.util;

import android.util.Log;

public final class CgvLog {
    private static final String TAG = "CgvLog";

    private CgvLog() {
    }

    public static void v(String format, Object... args) {
        Log.v(TAG, String.format(format, args));
    }

    public static void w(Throwable t) {
        Log.w(TAG, t);
    }

    public static void e(Throwable t) {
        Log.e(TAG, "", t);
    }
}
