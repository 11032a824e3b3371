// Stand-in for the rewarded-video ad SDK, written from the app's calls: why an ad could not load or play.
package jp.fluct.fluctsdk;

public enum FluctErrorCode {
    /** show() was called before an ad was loaded. */
    NOT_READY(1);

    private final int code;

    FluctErrorCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
