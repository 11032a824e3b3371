// Stand-in for the book renderer SDK, written from the app's calls: told when page analysis starts and ends.
package com.talbeza.bookreader;

public interface AnalysisListener {
    /** @param isVerticalAlignmentDirection whether the pages are laid out on the vertical axis */
    void onAnalysisStarted(boolean isVerticalAlignmentDirection);

    /** @param success true when the book's pages were counted */
    void onAnalysisFinished(boolean success);
}
