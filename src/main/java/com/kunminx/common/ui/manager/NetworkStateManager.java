package com.kunminx.common.ui.manager;

import com.kunminx.common.bridge.base.UnPeekLiveData;

/**
 * 网络请求结果的全局通知：请求层把结果发到 mNetworkStateCallback，BaseFragment 观察它来提示网络错误。
 */
public class NetworkStateManager {

    private static final NetworkStateManager S_MANAGER = new NetworkStateManager();

    public final UnPeekLiveData<NetworkState> mNetworkStateCallback = new UnPeekLiveData<>();

    private NetworkStateManager() {
    }

    public static NetworkStateManager getInstance() {
        return S_MANAGER;
    }

    public static class NetworkState {
        private final boolean success;
        private final String responseCode;

        public NetworkState(boolean success, String responseCode) {
            this.success = success;
            this.responseCode = responseCode;
        }

        public boolean isSuccess() {
            return success;
        }

        public String getResponseCode() {
            return responseCode;
        }
    }
}
