// Stand-in for the book renderer SDK, written from the app's calls: the on-screen side a page turn goes to.
package com.talbeza.bookreader;

public enum PhysicalDirection {
    LEFT,
    RIGHT
}
