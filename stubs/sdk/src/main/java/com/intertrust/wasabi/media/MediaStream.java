// Stand-in for the DRM engine SDK, written from the app's calls: reads a content file as it is stored (no decryption).
package com.intertrust.wasabi.media;

import com.intertrust.wasabi.DrmState;
import com.intertrust.wasabi.ErrorCodeException;

import java.io.IOException;
import java.io.RandomAccessFile;

public class MediaStream {

    public enum SourceType {
        DCF
    }

    public static class FormatInfo {
    }

    public static class FormatInfoGeneric extends FormatInfo {
        public String content_id;
    }

    private final RandomAccessFile file;

    /** Opens the file at path; the content id is not checked against the licences. */
    public MediaStream(String path, SourceType sourceType, FormatInfo formatInfo) throws ErrorCodeException {
        try {
            file = new RandomAccessFile(path, "r");
        } catch (IOException e) {
            throw error("cannot open " + path + ": " + e.getMessage());
        }
    }

    public long getSize() throws ErrorCodeException {
        try {
            return file.length();
        } catch (IOException e) {
            throw error(e.getMessage());
        }
    }

    /** Fills the buffer from the current position, stopping at the end of the file. Returns the count read. */
    public int read(byte[] buffer) throws ErrorCodeException {
        try {
            int total = 0;
            while (total < buffer.length) {
                int n = file.read(buffer, total, buffer.length - total);
                if (n < 0) {
                    break;
                }
                total += n;
            }
            return total;
        } catch (IOException e) {
            throw error(e.getMessage());
        }
    }

    public void seek(long position) throws ErrorCodeException {
        try {
            file.seek(position);
        } catch (IOException e) {
            throw error("cannot seek to " + position + ": " + e.getMessage());
        }
    }

    public void close() throws ErrorCodeException {
        try {
            file.close();
        } catch (IOException e) {
            throw error(e.getMessage());
        }
    }

    private static ErrorCodeException error(String text) {
        return new ErrorCodeException(DrmState.ERROR_MEDIA, text, "Download the content again.");
    }
}
