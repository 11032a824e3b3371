// Stand-in for the PDF library, written from the app's calls (PdfLoader): the bytes of a PDF document.
package jp.welvimex.android.pdfium;

public abstract class DocumentLoader {
    abstract byte[] bytes();
}
