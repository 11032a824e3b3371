// Stand-in for the image viewer library, written from the app's calls (PdfLoader): a failure to get an image's size.
package jp.welvimex.android.chogazo.core.error;

public class GetSizeError extends LoadError {
    public GetSizeError(int code, String key) {
        super(code, key);
    }
}
