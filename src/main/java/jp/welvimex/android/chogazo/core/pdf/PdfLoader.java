/*
 * Serves the pages of a PDF as sized bitmap tiles for BitmapLoader, using the decimal page index
 * as each key. The constructor opens the document once and keeps its page count, title, author and
 * bookmarks. onGetSize, onDrawTile and getLinks all get the document through the synchronized load
 * method, which loads the requested page into the one cached PdfDocument and reopens it after too
 * many page loads. After close, every load fails. Pixel rectangles and page units are converted
 * through PDF_RENDERING_SCALE.
 */
package jp.welvimex.android.chogazo.core.pdf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.welvimex.android.chogazo.core.BitmapLoader;
import jp.welvimex.android.chogazo.core.error.CgvError;
import jp.welvimex.android.chogazo.core.error.GetSizeError;
import jp.welvimex.android.chogazo.core.error.LoadError;
import jp.welvimex.android.chogazo.core.util.CgvLog;
import jp.welvimex.android.pdfium.BrokenDocumentException;
import jp.welvimex.android.pdfium.BrokenPageException;
import jp.welvimex.android.pdfium.DocumentLoader;
import jp.welvimex.android.pdfium.InvalidPasswordException;
import jp.welvimex.android.pdfium.PdfBookmark;
import jp.welvimex.android.pdfium.PdfDocument;
import jp.welvimex.android.pdfium.PdfLink;
import jp.welvimex.android.pdfium.SimpleDocumentLoader;
import jp.welvimex.android.ramen.CancelChecker;
import jp.welvimex.android.ramen.Size;

public class PdfLoader extends BitmapLoader {

    private static final int PDF_PAGE_CACHE_SIZE = 20;
    /**
     * Pixels per page unit in both directions; a 612 x 792 page reports a size of 9792 x 12672,
     * and tile rectangles are divided by the same factor before rendering.
     */
    static final double PDF_RENDERING_SCALE = 16.0;

    private final DocumentLoaderCreator mCreator;

    /**
     * Replaced with a freshly opened document when load passes the page limit, so callers must
     * fetch it through load rather than keep it.
     */
    private PdfDocument mPdfDocCache;
    /**
     * Counts pages loaded since the last reopen; because the check is "> 20" and runs before
     * loading, a single open holds at most 21 loaded pages.
     */
    private int mLoadPageCount;
    private final int mPageCount;
    private final String mTitle;
    private final String mAuthor;
    private final PdfBookmark[] mBookmarks;
    private boolean mIsClosed;

    private final HashMap<String, List<PdfLink>> mLinkCache = new HashMap<>();

    public PdfLoader(String path) throws CgvError {
        // The creator runs on every open, so each reopen builds a new SimpleDocumentLoader on the
        // same path; an IOException becomes CgvError 5001.
        this(new DocumentLoaderCreator() {
            @Override
            public DocumentLoader create() throws CgvError {
                try {
                    return new SimpleDocumentLoader(path);
                } catch (IOException e) {
                    CgvLog.w(e);
                    throw new CgvError(5001);
                }
            }
        });
    }

    public PdfLoader(DocumentLoaderCreator creator) throws CgvError {
        mCreator = creator;
        // Metadata is copied into final fields here, so the getters below never touch the document
        // and still answer after close.
        mPdfDocCache = open();

        mPageCount = mPdfDocCache.getPageCount();
        mTitle = mPdfDocCache.getTitle();
        mAuthor = mPdfDocCache.getAuthor();
        mBookmarks = mPdfDocCache.getBookmarks();
    }

    @Override
    public synchronized void close() throws IOException {
        // The flag is set before closing, so load throws LoadError 1501 instead of using the
        // closed document.
        mIsClosed = true;
        mPdfDocCache.close();
    }

    @Override
    protected Size onGetSize(String key, CancelChecker cancelChecker)
            throws LoadError {
        int pageIndex = Integer.parseInt(key);
        PdfDocument pdf = load(key, pageIndex);
        double h = pdf.getPageHeight(pageIndex);
        double w = pdf.getPageWidth(pageIndex);
        // A zero page dimension is reported with the same code, 1010, that load uses for a missing
        // page.
        if (h == 0 || w == 0) {
            throw new GetSizeError(1010,
                    key);
        }

        // The cast truncates, so a 100.07-unit width gives 1601 pixels.
        return new Size((int) (w * PDF_RENDERING_SCALE), (int) (h * PDF_RENDERING_SCALE));
    }

    @Override
    protected void onDrawTile(String key, Rect source, Rect destination,
            Bitmap bitmap, CancelChecker cancelChecker) throws LoadError {
        long start = System.currentTimeMillis();
        int pageIndex = Integer.parseInt(key);
        PdfDocument pdf = load(key, pageIndex);
        try {
            // When the bitmap matches the destination size, the page is rendered straight into it;
            // otherwise it is rendered into an ARGB_8888 bitmap of the destination size and drawn
            // at the top-left of the target.
            if (bitmap.getWidth() == destination.width()
                    && bitmap.getHeight() == destination.height()) {
                pdf.renderPageToBitmap(pageIndex, bitmap,
                        source.left / PDF_RENDERING_SCALE,
                        source.top / PDF_RENDERING_SCALE,
                        source.right / PDF_RENDERING_SCALE,
                        source.bottom / PDF_RENDERING_SCALE);
            } else {
                // Render into a bitmap of the destination size, then copy it over
                Bitmap temp = Bitmap.createBitmap(destination.width(),
                        destination.height(), Bitmap.Config.ARGB_8888);
                pdf.renderPageToBitmap(pageIndex, temp,
                        source.left / PDF_RENDERING_SCALE,
                        source.top / PDF_RENDERING_SCALE,
                        source.right / PDF_RENDERING_SCALE,
                        source.bottom / PDF_RENDERING_SCALE);
                Canvas c = new Canvas(bitmap);
                c.drawBitmap(temp, 0, 0, new Paint());
            }
        } catch (IOException e) {
            CgvLog.w(e);
            throw new LoadError(1501, key, e);
        } finally {
            long time = System.currentTimeMillis() - start;
            CgvLog.v("key=%s, src=%s, dst=%s, time=%d", key, source, destination,
                    time);
        }
    }

    int getPageCount() {
        return mPageCount;
    }

    /* package */String getTitle() {
        return mTitle;
    }

    /* package */String getAuthor() {
        return mAuthor;
    }

    /* package */PdfBookmark[] getBookmarks() {
        return mBookmarks;
    }

    /* package */List<PdfLink> getLinks(String key) {
        // The cache holds failures too, so a page whose links could not be read returns an empty
        // list and is never retried.
        List<PdfLink> cache = mLinkCache.get(key);
        if (cache != null) {
            return cache;
        }

        List<PdfLink> links;
        int pageIndex = Integer.parseInt(key);
        // Every exception, including LoadError on a closed loader, is logged and turned into an
        // empty link list.
        try {
            links = load(key, pageIndex).getLinks(pageIndex);
        } catch (Exception e) {
            CgvLog.e(e);
            links = new ArrayList<>();
        }
        mLinkCache.put(key, links);
        return links;
    }

    private synchronized PdfDocument load(String key, int pageIndex) throws LoadError {
        if (mIsClosed) {
            throw new LoadError(1501, key);
        }
        // Checked before the reopen logic, so an out-of-range index never triggers a reopen.
        if (!mPdfDocCache.hasPage(pageIndex)) {
            throw new LoadError(1010, key);
        }

        if (!mPdfDocCache.isPageLoaded(pageIndex)) {
            // Reopen the document after too many pages have been loaded
            if (mLoadPageCount > PDF_PAGE_CACHE_SIZE) {
                // A failed reopen surfaces as LoadError 1501 and leaves mPdfDocCache pointing at
                // the current, still open document.
                PdfDocument reopened = open(key);
                mLoadPageCount = 0;
                try {
                    mPdfDocCache.close();
                } catch (IOException e) {
                    CgvLog.e(e);
                }
                mPdfDocCache = reopened;
            }
            try {
                mPdfDocCache.loadPage(pageIndex);
            } catch (BrokenPageException e) {
                throw new LoadError(1500, key, e);
            }
            // Incremented only after loadPage succeeds, so broken pages (LoadError 1500) do not
            // count toward the reopen limit.
            mLoadPageCount++;
        }

        return mPdfDocCache;
    }

    private PdfDocument open(String key) throws LoadError {
        try {
            return open();
        } catch (CgvError e) {
            throw new LoadError(1501, key, e);
        }
    }

    private PdfDocument open() throws CgvError {
        try {
            // Opens with an empty password; I/O, broken-document and password failures map to
            // CgvError 5001, 5002 and 5004.
            return PdfDocument.open(mCreator.create(), "");
        } catch (IOException e) {
            CgvLog.w(e);
            throw new CgvError(5001);
        } catch (BrokenDocumentException e) {
            CgvLog.w(e);
            throw new CgvError(5002);
        } catch (InvalidPasswordException e) {
            CgvLog.w(e);
            throw new CgvError(5004);
        }
    }
}
