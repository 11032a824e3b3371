// Stand-in for the book renderer SDK, written from the app's calls: told after the current page is shown.
package com.talbeza.bookreader;

public interface DrawListener {
    void onPageDrawFinished();

    void onPageDrawMiss();
}
