// Stand-in for the image viewer library, written from the app's calls (PdfLoader): makes a fresh DocumentLoader each time a PDF is opened.
package jp.welvimex.android.chogazo.core.pdf;

import jp.welvimex.android.chogazo.core.error.CgvError;
import jp.welvimex.android.pdfium.DocumentLoader;

public interface DocumentLoaderCreator {
    DocumentLoader create() throws CgvError;
}
