// Stand-in for the rewarded-video ad SDK, written from the app's calls: the test and debug switches of an ad unit.
package jp.fluct.fluctsdk;

public final class FluctRewardedVideoSettings {
    private final boolean testMode;
    private final boolean debugMode;

    private FluctRewardedVideoSettings(boolean testMode, boolean debugMode) {
        this.testMode = testMode;
        this.debugMode = debugMode;
    }

    public static final class Builder {
        private boolean testMode;
        private boolean debugMode;

        public Builder testMode(boolean testMode) {
            this.testMode = testMode;
            return this;
        }

        public Builder debugMode(boolean debugMode) {
            this.debugMode = debugMode;
            return this;
        }

        public FluctRewardedVideoSettings build() {
            return new FluctRewardedVideoSettings(testMode, debugMode);
        }
    }
}
