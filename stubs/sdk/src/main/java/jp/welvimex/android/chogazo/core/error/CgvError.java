// Stand-in for the image viewer library, written from the app's calls (PdfLoader): an error with a numeric code.
package jp.welvimex.android.chogazo.core.error;

public class CgvError extends Exception {
    public CgvError(int code) {
        super("error " + code);
    }
}
