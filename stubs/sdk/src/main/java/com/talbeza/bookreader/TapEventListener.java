// Stand-in for the book renderer SDK, written from the app's calls: taps on the page view, with their position.
package com.talbeza.bookreader;

public interface TapEventListener {
    void onSingleTap(TapEvent event);

    void onDoubleTap(TapEvent event);

    void onLongPress(TapEvent event);

    /** Position of a tap in the view's pixels. */
    final class TapEvent {
        private final float x;
        private final float y;

        TapEvent(float x, float y) {
            this.x = x;
            this.y = y;
        }

        public float getX() {
            return x;
        }

        public float getY() {
            return y;
        }
    }
}
