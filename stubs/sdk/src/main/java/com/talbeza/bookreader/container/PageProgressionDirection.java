// Stand-in for the book renderer SDK, written from the app's calls: the order the pages are read in.
package com.talbeza.bookreader.container;

public enum PageProgressionDirection {
    RIGHT_TO_LEFT,
    LEFT_TO_RIGHT,
    TOP_TO_BOTTOM
}
