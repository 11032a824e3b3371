// Stand-in for the book renderer SDK, written from the app's calls: the container kind for fixed-layout EPUB books.
package com.talbeza.bookreader.container;

public abstract class AbstractFixedLayoutEpubContainer extends Container {
}
