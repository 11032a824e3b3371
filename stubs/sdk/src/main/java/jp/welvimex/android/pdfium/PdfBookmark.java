// Stand-in for the PDF library, written from the app's calls (PdfLoader): an outline entry; this stand-in reads none.
package jp.welvimex.android.pdfium;

public final class PdfBookmark {
    private PdfBookmark() {
    }
}
