/*
 * Keeps one SoundPool holding at most one loaded sound; load swaps in a new raw resource and
 * playSoundEffect plays it at the stored volume. The shared instance is created on the first
 * obtain call, and its state is kept between calls.
 */
package com.brataren.shiguangjiniance.utils;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

/**
 * 短音效播放（SoundPool）。obtain 取得共用实例，load 载入一个 raw 资源，playSoundEffect 播放它。
 */
public class SoundHelper {

    private static SoundHelper sInstance;

    private final SoundPool mSoundPool;
    /**
     * Resource id last passed to load; it starts at 0, so load(context, 0) is ignored.
     */
    private int mLoadedResId;
    /**
     * Id from SoundPool.load; 0 before any load, which playSoundEffect checks.
     */
    private int mSoundId;
    private float mVolume = 1.0f;

    private SoundHelper() {
        AudioAttributes attributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        // At most 3 streams play at once.
        mSoundPool = new SoundPool.Builder().setMaxStreams(3).setAudioAttributes(attributes).build();
    }

    /**
     * synchronized so two first callers get the same instance.
     */
    public static synchronized SoundHelper obtain() {
        if (sInstance == null) {
            sInstance = new SoundHelper();
        }
        return sInstance;
    }

    /**
     * 载入音效；同一资源只载入一次，换资源时释放旧的
     */
    public void load(Context context, int resId) {
        // A null context leaves the current sound untouched.
        if (context == null || resId == mLoadedResId) {
            return;
        }
        if (mSoundId != 0) {
            mSoundPool.unload(mSoundId);
        }
        mLoadedResId = resId;
        // Application context, so the pool does not hold on to the caller.
        mSoundId = mSoundPool.load(context.getApplicationContext(), resId, 1);
    }

    /**
     * 播放已载入的音效（SoundPool 在载入完成前忽略播放）
     */
    public void playSoundEffect() {
        if (mSoundId != 0) {
            // Same volume on both channels, priority 1, loop 0 for no repeat, rate 1.0 for normal
            // speed.
            mSoundPool.play(mSoundId, mVolume, mVolume, 1, 0, 1.0f);
        }
    }

    /**
     * 播放音量 0..1
     */
    public void setPlayVolume(float volume) {
        // Clamps, e.g. 1.5 becomes 1 and -0.2 becomes 0.
        mVolume = Math.max(0f, Math.min(1f, volume));
    }
}
