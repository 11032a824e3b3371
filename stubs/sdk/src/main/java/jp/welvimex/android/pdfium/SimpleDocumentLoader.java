// Stand-in for the PDF library, written from the app's calls (PdfLoader): loads a PDF document from a file path.
package jp.welvimex.android.pdfium;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

public class SimpleDocumentLoader extends DocumentLoader {
    private final byte[] bytes;

    public SimpleDocumentLoader(String path) throws IOException {
        bytes = Files.readAllBytes(Paths.get(path));
    }

    @Override
    byte[] bytes() {
        return bytes;
    }
}
