// Stand-in for ShareSDK (cn.sharesdk.framework), not served by any registry: only what the app calls.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

/**
 * A share target. The share service is not part of this build, so share() never reaches WeChat:
 * it reports onError on the main thread to the listener, if one is set.
 */
public class Platform {

    /** Action code reported for share(). */
    public static final int ACTION_SHARE = 9;

    private final String mName;
    private PlatformActionListener mListener;

    Platform(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        mListener = listener;
    }

    public void share(ShareParams params) {
        final PlatformActionListener listener = mListener;
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(this, ACTION_SHARE,
                new IllegalStateException("Cannot share to " + mName + ": the WeChat app is not available here")));
    }

    /** What to share. */
    public static class ShareParams {
        private String title;
        private String text;
        private String imagePath;
        private int shareType;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        /** e.g. 2 for an image. */
        public void setShareType(int shareType) {
            this.shareType = shareType;
        }
    }
}
