// Stand-in for the image viewer library, written from the app's calls (PdfLoader): the base of loaders that size and draw images by key.
package jp.welvimex.android.chogazo.core;

import android.graphics.Bitmap;
import android.graphics.Rect;

import java.io.Closeable;

import jp.welvimex.android.chogazo.core.error.LoadError;
import jp.welvimex.android.ramen.CancelChecker;
import jp.welvimex.android.ramen.Size;

public abstract class BitmapLoader implements Closeable {

    protected abstract Size onGetSize(String key, CancelChecker cancelChecker) throws LoadError;

    /** Draws the source rectangle of the image into the destination rectangle of the bitmap. */
    protected abstract void onDrawTile(String key, Rect source, Rect destination, Bitmap bitmap,
            CancelChecker cancelChecker) throws LoadError;
}
