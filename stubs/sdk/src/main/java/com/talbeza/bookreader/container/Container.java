// Stand-in for the book renderer SDK, written from the app's calls: a book's files, read by path inside the book.
package com.talbeza.bookreader.container;

import android.content.Context;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public abstract class Container implements Closeable {

    /** Opens the file at this path inside the book, e.g. "META-INF/container.xml". */
    public abstract InputStream openContent(String path) throws IOException;

    @Override
    public void close() throws IOException {
    }

    /** Removes copies the renderer made of opened books; this stand-in makes none, so there is nothing to remove. */
    public static void cleanup(Context context) {
    }
}
