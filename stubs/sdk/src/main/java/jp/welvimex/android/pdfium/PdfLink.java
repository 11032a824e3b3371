// Stand-in for the PDF library, written from the app's calls (PdfLoader): a link on a page; this stand-in reads none.
package jp.welvimex.android.pdfium;

public final class PdfLink {
    private PdfLink() {
    }
}
