// Stand-in for EasyPhotos (com.huantansheng.easyphotos), not served by any registry: only what the app calls.
package com.huantansheng.easyphotos;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;

/**
 * Entry point of the album. This album lets the user pick through Android's own picker
 * (ACTION_GET_CONTENT, image/*); see AlbumBuilder.
 */
public class EasyPhotos {

    /** Extra of the result Intent (start(requestCode)) holding the ArrayList of Photo. */
    public static final String RESULT_PHOTOS = "keyOfEasyPhotosResult";
    /** Extra of the result Intent telling whether originals were requested (always false here). */
    public static final String RESULT_SELECTED_ORIGINAL = "keyOfEasyPhotosResultSelectedOriginal";

    public static AlbumBuilder createAlbum(FragmentActivity activity, boolean isShowCamera, boolean isShowGif, ImageEngine imageEngine) {
        return new AlbumBuilder(activity, null);
    }

    public static AlbumBuilder createAlbum(Fragment fragment, boolean isShowCamera, boolean isShowGif, ImageEngine imageEngine) {
        return new AlbumBuilder(fragment.requireActivity(), fragment);
    }

    public static class AlbumBuilder {
        private final FragmentActivity mActivity;
        private final Fragment mFragment;
        private int mCount = 1;

        AlbumBuilder(FragmentActivity activity, Fragment fragment) {
            mActivity = activity;
            mFragment = fragment;
        }

        /** Authority for camera shots; the system picker needs none, so it is only accepted. */
        public AlbumBuilder setFileProviderAuthority(String authority) {
            return this;
        }

        /** Most photos that may be picked (default 1). */
        public AlbumBuilder setCount(int count) {
            mCount = Math.max(1, count);
            return this;
        }

        /** This album has no puzzle menu, so it is only accepted. */
        public AlbumBuilder setPuzzleMenu(boolean show) {
            return this;
        }

        /** Picks, then calls callback.onResult(photos, false) or callback.onCancel() on the main thread. */
        public void start(SelectCallback callback) {
            AlbumPickFragment.pick(mActivity, mFragment, mCount, callback, 0);
        }

        /**
         * Picks, then delivers onActivityResult(requestCode, resultCode, data) to the calling
         * activity or fragment, with the photos in data's RESULT_PHOTOS extra.
         */
        public void start(int requestCode) {
            AlbumPickFragment.pick(mActivity, mFragment, mCount, null, requestCode);
        }
    }
}
