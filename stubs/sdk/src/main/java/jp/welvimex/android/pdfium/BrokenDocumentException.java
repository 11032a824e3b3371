// Stand-in for the PDF library, written from the app's calls (PdfLoader): thrown when a PDF cannot be opened or a page cannot be loaded.
package jp.welvimex.android.pdfium;

public class BrokenDocumentException extends Exception {
    public BrokenDocumentException(String message) {
        super(message);
    }
}
