// Stand-in for the book renderer SDK, written from the app's calls: shows an EPUB's spine one page at a time as plain text.
package com.talbeza.bookreader;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.talbeza.bookreader.container.Container;
import com.talbeza.bookreader.container.PageProgressionDirection;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Opens the container handed to openBook, reads META-INF/container.xml and the package document
 * through Container.openContent, and takes each spine item as one page. The current page is drawn
 * as its number and file name. Page indexes are 0-based (currentPageNumbers, bookmarks); the
 * page-change event's newPageNumber is 1-based. A deployment with afterPage -1 adds one page after
 * the last, whose view comes from the AdvertisementViewProvider and whose index is totalPageCount.
 * Requests are answered at once from the current state; analysis ends and draws are reported on
 * the main looper.
 */
public class BookPageView extends FrameLayout {

    public enum PageAnimationType {
        SLIDE
    }

    public interface ScrollListener {
        void onScroll();
    }

    public interface PageChangeListener {
        void onPageChanged(PageChangeEvent event);
    }

    /** Answer to a request* call. */
    public interface RequestCallback<T> {
        void onResult(T result);
    }

    public static final class PageChangeEvent {
        private final int newPageNumber;
        private final boolean containsFirstPage;

        PageChangeEvent(int newPageNumber, boolean containsFirstPage) {
            this.newPageNumber = newPageNumber;
            this.containsFirstPage = containsFirstPage;
        }

        /** 1-based number of the page now shown. */
        public int getNewPageNumber() {
            return newPageNumber;
        }

        public boolean containsFirstPage() {
            return containsFirstPage;
        }
    }

    private final Configuration configuration = new Configuration();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;

    private PageAnimationType pageAnimationType = PageAnimationType.SLIDE;
    private int slideAnimationDuration;
    private boolean flickSwitchingEnabled = true;
    private float pageTransitionThreshold = 0.5f;
    private float maxClampedScale = 4.0f;
    private float scale = 1.0f;
    private final PointF scaleCenter = new PointF();

    private AnalysisListener analysisListener;
    private ScrollListener scrollListener;
    private PageChangeListener pageChangeListener;
    private DrawListener drawListener;
    private TapEventListener tapEventListener;
    private EndOfBookListener endOfBookListener;
    private AdvertisementViewProvider advertisementViewProvider;
    private AdvertisementDeployment endDeployment;

    private Container container;
    private List<String> pages;
    private PageProgressionDirection bookDirection = PageProgressionDirection.RIGHT_TO_LEFT;
    private int current;
    private boolean analyzing;
    private boolean destroyed;
    private float downX;
    private float downY;

    private final Runnable drawFinished = new Runnable() {
        @Override
        public void run() {
            if (drawListener != null && pages != null) {
                drawListener.onPageDrawFinished();
            }
        }
    };

    public BookPageView(Context context) {
        this(context, null);
    }

    public BookPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                onSingleTap(e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (tapEventListener != null) {
                    tapEventListener.onDoubleTap(new TapEventListener.TapEvent(e.getX(), e.getY()));
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (tapEventListener != null) {
                    tapEventListener.onLongPress(new TapEventListener.TapEvent(e.getX(), e.getY()));
                }
            }
        });
    }

    // ---- settings ----

    public Configuration getConfiguration() {
        return configuration;
    }

    public void setPageAnimationType(PageAnimationType type) {
        this.pageAnimationType = type;
    }

    public void setSlideAnimationDuration(int durationMillis) {
        this.slideAnimationDuration = durationMillis;
    }

    /** Lays the pages out top to bottom. */
    public void applyVerticalScrollMode() {
        configuration.setPageAlignmentDirection(Axis.VERTICAL);
        configuration.setLandscapeSyntheticSpread(Configuration.LandscapeSyntheticSpread.SINGLE_SCROLLABLE);
        invalidate();
    }

    public boolean isFlickSwitchingEnabled() {
        return flickSwitchingEnabled;
    }

    public void setFlickSwitchingEnabled(boolean enabled) {
        this.flickSwitchingEnabled = enabled;
    }

    public float getPageTransitionThreshold() {
        return pageTransitionThreshold;
    }

    /** Share of the view's width (height when vertical) a drag must cover to turn the page. */
    public void setPageTransitionThreshold(float threshold) {
        this.pageTransitionThreshold = threshold;
    }

    public float getMaxClampedScale() {
        return maxClampedScale;
    }

    public void setMaxClampedScale(float maxClampedScale) {
        this.maxClampedScale = maxClampedScale;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        setScale(scale, new PointF(getWidth() / 2f, getHeight() / 2f));
    }

    public void setScale(float scale, PointF center) {
        this.scale = Math.max(1.0f, Math.min(scale, maxClampedScale));
        scaleCenter.set(center);
        invalidate();
    }

    // ---- listeners ----

    public void setAnalysisListener(AnalysisListener listener) {
        this.analysisListener = listener;
    }

    public void setScrollListener(ScrollListener listener) {
        this.scrollListener = listener;
    }

    public void setPageChangeListener(PageChangeListener listener) {
        this.pageChangeListener = listener;
    }

    public void setDrawListener(DrawListener listener) {
        this.drawListener = listener;
    }

    public void setTapEventListener(TapEventListener listener) {
        this.tapEventListener = listener;
    }

    public void setEndOfBookListener(EndOfBookListener listener) {
        this.endOfBookListener = listener;
    }

    public void setAdvertisementViewProvider(AdvertisementViewProvider provider) {
        this.advertisementViewProvider = provider;
    }

    /**
     * Takes {"advertisements":[{"ID":"...","afterPage":-1}]}; an entry with afterPage -1 becomes
     * an extra page after the last one (other positions are not supported). Null removes it.
     * Returns false when the text is not such JSON.
     */
    public boolean setAdvertisementDeployments(String json) {
        endDeployment = null;
        if (json == null) {
            return true;
        }
        try {
            JSONArray list = new JSONObject(json).getJSONArray("advertisements");
            for (int i = 0; i < list.length(); i++) {
                JSONObject entry = list.getJSONObject(i);
                if (entry.getInt("afterPage") == -1) {
                    endDeployment = new AdvertisementDeployment(entry.getString("ID"));
                }
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    // ---- book ----

    /**
     * Reads the spine through the container and shows the page the bookmark names (see
     * requestAcsBookmark), or the first page. Throws when the container holds no readable EPUB.
     */
    public void openBook(Container container, Uri bookmark) throws IOException {
        if (destroyed) {
            throw new IllegalStateException("BookPageView destroyed");
        }
        String opfPath = rootFilePath(container);
        List<String> spine = new ArrayList<>();
        bookDirection = readSpine(container, opfPath, spine);
        if (spine.isEmpty()) {
            throw new IOException("no pages in the spine of " + opfPath);
        }
        this.container = container;
        this.pages = spine;
        this.current = Math.max(0, Math.min(bookmarkIndex(bookmark), spine.size() - 1));
        removeAllViews();
        requestAnalysis();
    }

    /** Lays the pages out again with the current configuration; the end is reported on the main looper. */
    public void requestAnalysis() {
        if (pages == null || destroyed) {
            return;
        }
        analyzing = true;
        if (analysisListener != null) {
            analysisListener.onAnalysisStarted(configuration.getPageAlignmentDirection() == Axis.VERTICAL);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (pages == null) {
                    return;
                }
                analyzing = false;
                if (analysisListener != null) {
                    analysisListener.onAnalysisFinished(true);
                }
                firePageChanged();
                invalidate();
                postDrawFinished();
            }
        });
    }

    public boolean isAnalyzing() {
        return analyzing;
    }

    public int getTotalPageCount() {
        return pages == null ? 0 : pages.size();
    }

    /** 0-based indexes of the pages on screen (one page at a time here), or null before a book is open. */
    public List<Integer> getCurrentPageNumbers() {
        return pages == null ? null : Collections.singletonList(current);
    }

    public void requestCurrentPageNumbers(RequestCallback<List<Integer>> callback) {
        callback.onResult(getCurrentPageNumbers());
    }

    /** TOP_TO_BOTTOM while laid out vertically, otherwise the spine's direction (right to left unless it says ltr). */
    public void requestPageProgressionDirection(RequestCallback<PageProgressionDirection> callback) {
        callback.onResult(configuration.getPageAlignmentDirection() == Axis.VERTICAL
                ? PageProgressionDirection.TOP_TO_BOTTOM : bookDirection);
    }

    /**
     * bookreader://page?index=N&href=FILE for the current page; on the extra page the index is
     * totalPageCount and the deployment's ID is added as advertisement=ID. Null before a book is open.
     */
    public void requestAcsBookmark(RequestCallback<Uri> callback) {
        if (pages == null) {
            callback.onResult(null);
            return;
        }
        Uri.Builder builder = new Uri.Builder().scheme("bookreader").authority("page")
                .appendQueryParameter("index", String.valueOf(current));
        if (isOnEndPage()) {
            builder.appendQueryParameter("advertisement", endDeployment.getId());
        } else {
            builder.appendQueryParameter("href", pages.get(current));
        }
        callback.onResult(builder.build());
    }

    /** Turns to the page on that side: for a right-to-left book LEFT is the next page. */
    public void goNeighborPage(PhysicalDirection direction, Runnable onMoved) {
        boolean forward = (direction == PhysicalDirection.LEFT)
                == (bookDirection != PageProgressionDirection.LEFT_TO_RIGHT);
        if (forward) {
            goNextPage();
        } else {
            goPreviousPage(null);
        }
        if (onMoved != null) {
            onMoved.run();
        }
    }

    public void goPreviousPage(Runnable onMoved) {
        if (pages == null || destroyed) {
            return;
        }
        if (current > 0) {
            moveTo(current - 1);
        } else if (endOfBookListener != null) {
            endOfBookListener.onStartOfBook(true);
        }
        if (onMoved != null) {
            onMoved.run();
        }
    }

    public void destroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
        removeAllViews();
        if (container != null) {
            try {
                container.close();
            } catch (IOException ignored) {
            }
        }
        container = null;
        pages = null;
        analysisListener = null;
        scrollListener = null;
        pageChangeListener = null;
        drawListener = null;
        tapEventListener = null;
        endOfBookListener = null;
        advertisementViewProvider = null;
    }

    private void goNextPage() {
        if (pages == null || destroyed) {
            return;
        }
        if (current < pages.size() - 1
                || (current == pages.size() - 1 && endDeployment != null && advertisementViewProvider != null)) {
            moveTo(current + 1);
        } else if (endOfBookListener != null) {
            endOfBookListener.onEndOfBook(true);
        }
    }

    private boolean isOnEndPage() {
        return pages != null && current >= pages.size() && endDeployment != null;
    }

    private void moveTo(int index) {
        current = index;
        scale = 1.0f;
        removeAllViews();
        if (isOnEndPage() && advertisementViewProvider != null) {
            View view = advertisementViewProvider.getAdvertisementView(endDeployment, getWidth(), getHeight());
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (scrollListener != null) {
            scrollListener.onScroll();
        }
        firePageChanged();
        invalidate();
        postDrawFinished();
    }

    private void firePageChanged() {
        if (pageChangeListener != null && pages != null) {
            pageChangeListener.onPageChanged(new PageChangeEvent(current + 1, current == 0));
        }
    }

    private void postDrawFinished() {
        handler.removeCallbacks(drawFinished);
        handler.post(drawFinished);
    }

    // ---- touch and drawing ----

    private void onSingleTap(float x, float y) {
        if (tapEventListener != null) {
            // The viewer turns pages itself from this callback.
            tapEventListener.onSingleTap(new TapEventListener.TapEvent(x, y));
        } else if (x < getWidth() / 3f) {
            goNeighborPage(PhysicalDirection.LEFT, null);
        } else if (x > getWidth() * 2f / 3f) {
            goNeighborPage(PhysicalDirection.RIGHT, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && scale == 1.0f) {
            // A drag along the layout axis past the threshold turns the page.
            if (configuration.getPageAlignmentDirection() == Axis.VERTICAL) {
                float dy = event.getY() - downY;
                if (Math.abs(dy) > getHeight() * pageTransitionThreshold) {
                    if (dy < 0) {
                        goNextPage();
                    } else {
                        goPreviousPage(null);
                    }
                }
            } else {
                float dx = event.getX() - downX;
                if (Math.abs(dx) > getWidth() * pageTransitionThreshold) {
                    // Dragging rightwards brings in the page on the left.
                    goNeighborPage(dx > 0 ? PhysicalDirection.LEFT : PhysicalDirection.RIGHT, null);
                }
            }
        }
        gestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(configuration.getBlankSpaceColor());
        if (pages == null || isOnEndPage()) {
            return;
        }
        canvas.save();
        canvas.scale(scale, scale, scaleCenter.x, scaleCenter.y);
        float density = getResources().getDisplayMetrics().density;
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(24 * density);
        canvas.drawText((current + 1) + " / " + pages.size(), getWidth() / 2f, getHeight() / 2f, paint);
        paint.setTextSize(14 * density);
        canvas.drawText(pages.get(current), getWidth() / 2f, getHeight() / 2f + 28 * density, paint);
        canvas.restore();
    }

    // ---- EPUB reading ----

    private static int bookmarkIndex(Uri bookmark) {
        try {
            return Integer.parseInt(bookmark.getQueryParameter("index"));
        } catch (Exception e) {
            return 0;
        }
    }

    /** full-path of the first rootfile in META-INF/container.xml. */
    private static String rootFilePath(Container container) throws IOException {
        try (InputStream in = container.openContent("META-INF/container.xml")) {
            XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
            parser.setInput(in, null);
            for (int type = parser.getEventType(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
                if (type == XmlPullParser.START_TAG && "rootfile".equals(localName(parser.getName()))) {
                    String path = parser.getAttributeValue(null, "full-path");
                    if (path != null && !path.isEmpty()) {
                        return path;
                    }
                }
            }
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException("unreadable META-INF/container.xml", e);
        }
        throw new IOException("no rootfile in META-INF/container.xml");
    }

    /** Fills pages with the spine's files (paths inside the book) and returns the spine's direction. */
    private static PageProgressionDirection readSpine(Container container, String opfPath, List<String> pages)
            throws IOException {
        String base = opfPath.contains("/") ? opfPath.substring(0, opfPath.lastIndexOf('/') + 1) : "";
        Map<String, String> manifest = new HashMap<>();
        List<String> idrefs = new ArrayList<>();
        PageProgressionDirection direction = PageProgressionDirection.RIGHT_TO_LEFT;
        try (InputStream in = container.openContent(opfPath)) {
            XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
            parser.setInput(in, null);
            for (int type = parser.getEventType(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
                if (type != XmlPullParser.START_TAG) {
                    continue;
                }
                String name = localName(parser.getName());
                if ("item".equals(name)) {
                    manifest.put(parser.getAttributeValue(null, "id"), parser.getAttributeValue(null, "href"));
                } else if ("spine".equals(name)) {
                    if ("ltr".equals(parser.getAttributeValue(null, "page-progression-direction"))) {
                        direction = PageProgressionDirection.LEFT_TO_RIGHT;
                    }
                } else if ("itemref".equals(name)) {
                    idrefs.add(parser.getAttributeValue(null, "idref"));
                }
            }
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException("unreadable package document " + opfPath, e);
        }
        for (String idref : idrefs) {
            String href = manifest.get(idref);
            if (href != null) {
                pages.add(base + href);
            }
        }
        return direction;
    }

    private static String localName(String name) {
        return name.substring(name.indexOf(':') + 1);
    }
}
