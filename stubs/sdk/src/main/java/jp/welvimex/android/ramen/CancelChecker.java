// Stand-in for the image library's util package, written from the app's calls (PdfLoader): handed to loaders, which never query it.
package jp.welvimex.android.ramen;

public interface CancelChecker {
}
