// Stand-in for the PDF library, written from the app's calls (PdfLoader): page count, sizes and metadata read from a PDF's plain text; pages render blank white.
package jp.welvimex.android.pdfium;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.Closeable;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Counts the "/Type /Page" objects of the file and takes the first MediaBox (else 612 x 792) as
 * every page's size; /Title and /Author come from the first literal strings found. Files whose
 * page objects sit in compressed object streams count no pages and are refused as broken.
 */
public class PdfDocument implements Closeable {

    private final int pageCount;
    private final double pageWidth;
    private final double pageHeight;
    private final String title;
    private final String author;
    private final Set<Integer> loadedPages = new HashSet<>();
    private boolean closed;

    private PdfDocument(int pageCount, double pageWidth, double pageHeight, String title, String author) {
        this.pageCount = pageCount;
        this.pageWidth = pageWidth;
        this.pageHeight = pageHeight;
        this.title = title;
        this.author = author;
    }

    /** The password is not used: this stand-in reads no encrypted files. */
    public static PdfDocument open(DocumentLoader loader, String password)
            throws IOException, BrokenDocumentException, InvalidPasswordException {
        String text = new String(loader.bytes(), StandardCharsets.ISO_8859_1);
        if (!text.startsWith("%PDF-")) {
            throw new BrokenDocumentException("not a PDF file");
        }
        int pages = 0;
        Matcher page = Pattern.compile("/Type\\s*/Page(?![A-Za-z])").matcher(text);
        while (page.find()) {
            pages++;
        }
        if (pages == 0) {
            throw new BrokenDocumentException("no page objects found");
        }
        double width = 612;
        double height = 792;
        Matcher box = Pattern.compile("/MediaBox\\s*\\[\\s*([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s*]")
                .matcher(text);
        if (box.find()) {
            width = Double.parseDouble(box.group(3)) - Double.parseDouble(box.group(1));
            height = Double.parseDouble(box.group(4)) - Double.parseDouble(box.group(2));
        }
        return new PdfDocument(pages, width, height, literal(text, "Title"), literal(text, "Author"));
    }

    private static String literal(String text, String key) {
        Matcher m = Pattern.compile("/" + key + "\\s*\\(([^)]*)\\)").matcher(text);
        return m.find() ? m.group(1) : "";
    }

    public int getPageCount() {
        return pageCount;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public PdfBookmark[] getBookmarks() {
        return new PdfBookmark[0];
    }

    public boolean hasPage(int pageIndex) {
        return pageIndex >= 0 && pageIndex < pageCount;
    }

    public boolean isPageLoaded(int pageIndex) {
        return loadedPages.contains(pageIndex);
    }

    public void loadPage(int pageIndex) throws BrokenPageException {
        if (closed || !hasPage(pageIndex)) {
            throw new BrokenPageException("cannot load page " + pageIndex);
        }
        loadedPages.add(pageIndex);
    }

    public double getPageWidth(int pageIndex) {
        return hasPage(pageIndex) ? pageWidth : 0;
    }

    public double getPageHeight(int pageIndex) {
        return hasPage(pageIndex) ? pageHeight : 0;
    }

    /** Fills the bitmap white: the stand-in draws no page content. */
    public void renderPageToBitmap(int pageIndex, Bitmap bitmap, double left, double top, double right, double bottom)
            throws IOException {
        if (closed || !isPageLoaded(pageIndex)) {
            throw new IOException("page " + pageIndex + " is not loaded");
        }
        bitmap.eraseColor(Color.WHITE);
    }

    public List<PdfLink> getLinks(int pageIndex) {
        return new ArrayList<>();
    }

    @Override
    public void close() throws IOException {
        closed = true;
        loadedPages.clear();
    }
}
