// Stand-in for the book renderer SDK, written from the app's calls: the page alignment axis.
package com.talbeza.bookreader;

public enum Axis {
    HORIZONTAL,
    VERTICAL
}
