// Stand-in for the rewarded-video ad SDK, written from the app's calls: an ad unit that always loads and plays through at once.
package jp.fluct.fluctsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

/**
 * One instance per "groupId-unitId", kept in the private static map rewardedVideos (the app
 * removes entries from it by reflection). Listener calls are posted to the main looper: loadAd
 * gives onLoaded; show gives onOpened, onStarted, onShouldReward and onClosed in that order and
 * uses up the loaded ad, or onFailedToPlay(NOT_READY) when none is loaded. A viewer who closes
 * the ad before its end (watchedToEnd false, set by a test) gets no onShouldReward.
 */
public class FluctRewardedVideo {

    public interface Listener {
        void onLoaded(String groupId, String unitId);

        void onFailedToLoad(String groupId, String unitId, FluctErrorCode errorCode);

        void onOpened(String groupId, String unitId);

        void onStarted(String groupId, String unitId);

        void onShouldReward(String groupId, String unitId);

        void onClosed(String groupId, String unitId);

        void onFailedToPlay(String groupId, String unitId, FluctErrorCode errorCode);
    }

    private static final HashMap<String, FluctRewardedVideo> rewardedVideos = new HashMap<>();

    /** Whether the viewer watches each ad to its end; true unless a test sets it. */
    public static boolean watchedToEnd = true;

    private final String groupId;
    private final String unitId;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Activity activity;
    private FluctRewardedVideoSettings settings;
    private Listener listener;
    private boolean adLoaded;

    private FluctRewardedVideo(String groupId, String unitId) {
        this.groupId = groupId;
        this.unitId = unitId;
    }

    public static synchronized FluctRewardedVideo getInstance(String groupId, String unitId, Activity activity,
            FluctRewardedVideoSettings settings) {
        FluctRewardedVideo video = rewardedVideos.get(groupId + "-" + unitId);
        if (video == null) {
            video = new FluctRewardedVideo(groupId, unitId);
            rewardedVideos.put(groupId + "-" + unitId, video);
        }
        video.activity = activity;
        video.settings = settings;
        return video;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(() -> {
            adLoaded = true;
            if (listener != null) {
                listener.onLoaded(groupId, unitId);
            }
        });
    }

    public boolean isAdLoaded() {
        return adLoaded;
    }

    public void show() {
        if (!adLoaded) {
            handler.post(() -> onFailedToPlay(groupId, unitId, FluctErrorCode.NOT_READY));
            return;
        }
        adLoaded = false;
        handler.post(() -> {
            if (listener != null) {
                listener.onOpened(groupId, unitId);
                listener.onStarted(groupId, unitId);
                if (watchedToEnd) {
                    listener.onShouldReward(groupId, unitId);
                }
                listener.onClosed(groupId, unitId);
            }
        });
    }

    /** Reports a play failure to the listener at once. */
    public void onFailedToPlay(String groupId, String unitId, FluctErrorCode errorCode) {
        if (listener != null) {
            listener.onFailedToPlay(groupId, unitId, errorCode);
        }
    }
}
