// Builds the stand-in server's content: a real EPUB 3 zip for each story and volume, and plain PNG images for covers and banners.
package stubserver;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.imageio.ImageIO;

final class Epub {
    private Epub() {
    }

    /** A fixed-layout, right-to-left EPUB whose spine holds the given number of XHTML pages. */
    static byte[] build(String id, String title, String subtitle, int pages) {
        StringBuilder manifest = new StringBuilder();
        StringBuilder spine = new StringBuilder();
        for (int p = 1; p <= pages; p++) {
            manifest.append("    <item id=\"p").append(p).append("\" href=\"p").append(p)
                    .append(".xhtml\" media-type=\"application/xhtml+xml\"/>\n");
            spine.append("    <itemref idref=\"p").append(p).append("\"/>\n");
        }
        String opf = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<package xmlns=\"http://www.idpf.org/2007/opf\" version=\"3.0\" unique-identifier=\"bookid\" xml:lang=\"ja\">\n"
                + "  <metadata xmlns:dc=\"http://purl.org/dc/elements/1.1/\">\n"
                + "    <dc:identifier id=\"bookid\">" + esc(id) + "</dc:identifier>\n"
                + "    <dc:title>" + esc(title + " " + subtitle) + "</dc:title>\n"
                + "    <dc:language>ja</dc:language>\n"
                + "    <meta property=\"dcterms:modified\">2024-04-01T00:00:00Z</meta>\n"
                + "    <meta property=\"rendition:layout\">pre-paginated</meta>\n"
                + "  </metadata>\n"
                + "  <manifest>\n"
                + "    <item id=\"nav\" href=\"nav.xhtml\" media-type=\"application/xhtml+xml\" properties=\"nav\"/>\n"
                + manifest
                + "  </manifest>\n"
                + "  <spine page-progression-direction=\"rtl\">\n" + spine + "  </spine>\n"
                + "</package>\n";
        String container = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<container version=\"1.0\" xmlns=\"urn:oasis:names:tc:opendocument:xmlns:container\">\n"
                + "  <rootfiles>\n"
                + "    <rootfile full-path=\"OEBPS/content.opf\" media-type=\"application/oebps-package+xml\"/>\n"
                + "  </rootfiles>\n"
                + "</container>\n";
        String nav = xhtml(title, "<nav epub:type=\"toc\"><ol><li><a href=\"p1.xhtml\">" + esc(subtitle) + "</a></li></ol></nav>");
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                byte[] mimetype = "application/epub+zip".getBytes(StandardCharsets.US_ASCII);
                ZipEntry first = new ZipEntry("mimetype");
                first.setMethod(ZipEntry.STORED);
                first.setSize(mimetype.length);
                CRC32 crc = new CRC32();
                crc.update(mimetype);
                first.setCrc(crc.getValue());
                zip.putNextEntry(first);
                zip.write(mimetype);
                put(zip, "META-INF/container.xml", container);
                put(zip, "OEBPS/content.opf", opf);
                put(zip, "OEBPS/nav.xhtml", nav);
                for (int p = 1; p <= pages; p++) {
                    put(zip, "OEBPS/p" + p + ".xhtml", xhtml(title, "<h1>" + esc(title) + "</h1><h2>" + esc(subtitle) + "</h2>"
                            + "<p>" + p + " / " + pages + " ページ</p>"));
                }
            }
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static String xhtml(String title, String body) {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<html xmlns=\"http://www.w3.org/1999/xhtml\" xmlns:epub=\"http://www.idpf.org/2007/ops\" xml:lang=\"ja\">\n"
                + "<head><meta charset=\"UTF-8\"/><meta name=\"viewport\" content=\"width=600, height=850\"/><title>"
                + esc(title) + "</title></head>\n<body>" + body + "</body>\n</html>\n";
    }

    private static void put(ZipOutputStream zip, String name, String text) throws IOException {
        zip.putNextEntry(new ZipEntry(name));
        zip.write(text.getBytes(StandardCharsets.UTF_8));
        zip.closeEntry();
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** A plain picture for an /img/ path: wide for banners, a cover shape otherwise, coloured by the path. */
    static byte[] png(String path) {
        boolean banner = path.startsWith("/img/banner/");
        int w = banner ? 750 : 300;
        int h = banner ? 300 : 420;
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor((path.hashCode() & 0xffff) / 65536f, 0.45f, 0.9f));
        g.fillRect(0, 0, w, h);
        g.setColor(Color.WHITE);
        g.fillRect(w / 10, h * 2 / 3, w * 8 / 10, h / 8);
        g.dispose();
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ImageIO.write(image, "png", bytes);
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
