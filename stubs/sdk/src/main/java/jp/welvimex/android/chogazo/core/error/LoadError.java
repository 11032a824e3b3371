// Stand-in for the image viewer library, written from the app's calls (PdfLoader): a failure to load the image with the given key.
package jp.welvimex.android.chogazo.core.error;

public class LoadError extends Exception {
    public LoadError(int code, String key) {
        this(code, key, null);
    }

    public LoadError(int code, String key, Throwable cause) {
        super("error " + code + " loading " + key, cause);
    }
}
