// Stand-in for the image library's util package, written from the app's calls (PdfLoader): a width and a height in pixels.
package jp.welvimex.android.ramen;

public final class Size {
    private final int width;
    private final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
