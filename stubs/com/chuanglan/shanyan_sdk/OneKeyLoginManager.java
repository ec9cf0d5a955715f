// Stand-in for ShanYan one-key login (com.chuanglan.shanyan_sdk), not served by any registry: only what the app calls.
package com.chuanglan.shanyan_sdk;

/** The one-key login service is not part of this build: no auth page is ever opened. */
public class OneKeyLoginManager {

    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    /** Closes the SDK's auth page; there is none here, so this does nothing. */
    public void finishAuthActivity() {
    }
}
