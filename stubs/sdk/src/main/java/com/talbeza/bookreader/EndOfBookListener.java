// Stand-in for the book renderer SDK, written from the app's calls: told when a turn goes past the last or first page.
package com.talbeza.bookreader;

public interface EndOfBookListener {
    void onEndOfBook(boolean newEndOfBookState);

    void onStartOfBook(boolean newStartOfBookState);
}
