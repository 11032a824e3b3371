// Stand-in for the book renderer SDK, written from the app's calls: display settings of a BookPageView.
package com.talbeza.bookreader;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

public final class Configuration {

    public enum GutterDisplayMode {
        INVISIBLE
    }

    public enum LandscapeSyntheticSpread {
        SINGLE_SCROLLABLE,
        DOUBLE
    }

    private Axis pageAlignmentDirection = Axis.HORIZONTAL;
    private int blankSpaceColor = Color.WHITE;
    private GutterDisplayMode gutterDisplayMode = GutterDisplayMode.INVISIBLE;
    private LandscapeSyntheticSpread landscapeSyntheticSpread = LandscapeSyntheticSpread.DOUBLE;
    private int interpageSpace;
    private String standardFontFamily;
    private String serifFontFamily;
    private String sansSerifFontFamily;
    private Drawable verticalScrollIndicator;
    private Drawable horizontalScrollIndicator;

    Configuration() {
    }

    public Axis getPageAlignmentDirection() {
        return pageAlignmentDirection;
    }

    public void setPageAlignmentDirection(Axis pageAlignmentDirection) {
        this.pageAlignmentDirection = pageAlignmentDirection;
    }

    public int getBlankSpaceColor() {
        return blankSpaceColor;
    }

    public void setBlankSpaceColor(int blankSpaceColor) {
        this.blankSpaceColor = blankSpaceColor;
    }

    public GutterDisplayMode getGutterDisplayMode() {
        return gutterDisplayMode;
    }

    public void setGutterDisplayMode(GutterDisplayMode gutterDisplayMode) {
        this.gutterDisplayMode = gutterDisplayMode;
    }

    public void setLandscapeSyntheticSpread(LandscapeSyntheticSpread landscapeSyntheticSpread) {
        this.landscapeSyntheticSpread = landscapeSyntheticSpread;
    }

    public int getInterpageSpace() {
        return interpageSpace;
    }

    public void setInterpageSpace(int interpageSpace) {
        this.interpageSpace = interpageSpace;
    }

    public String getStandardFontFamily() {
        return standardFontFamily;
    }

    public void setStandardFontFamily(String standardFontFamily) {
        this.standardFontFamily = standardFontFamily;
    }

    public String getSerifFontFamily() {
        return serifFontFamily;
    }

    public void setSerifFontFamily(String serifFontFamily) {
        this.serifFontFamily = serifFontFamily;
    }

    public String getSansSerifFontFamily() {
        return sansSerifFontFamily;
    }

    public void setSansSerifFontFamily(String sansSerifFontFamily) {
        this.sansSerifFontFamily = sansSerifFontFamily;
    }

    public void setVerticalScrollIndicator(Drawable drawable) {
        this.verticalScrollIndicator = drawable;
    }

    public void setHorizontalScrollIndicator(Drawable drawable) {
        this.horizontalScrollIndicator = drawable;
    }
}
