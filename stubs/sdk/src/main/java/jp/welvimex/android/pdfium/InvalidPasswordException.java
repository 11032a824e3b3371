// Stand-in for the PDF library, written from the app's calls (PdfLoader): thrown when a PDF cannot be opened or a page cannot be loaded.
package jp.welvimex.android.pdfium;

public class InvalidPasswordException extends Exception {
    public InvalidPasswordException(String message) {
        super(message);
    }
}
