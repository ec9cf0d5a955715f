/*
 * Keeps the state of a background picker: an isVip flag and lastIndex, which start at false and 0.
 * BgBean is a mutable item that holds a resource string and vip and diy flags.
 */
package com.brataren.shiguangjiniance.databind.setting;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.ViewModel;

public class BgViewModel extends ViewModel {
    public final ObservableBoolean isVip = new ObservableBoolean();
    public final ObservableInt lastIndex = new ObservableInt();

    /**
     * Static, so items can be built without an outer BgViewModel. The no-argument constructor
     * leaves res null and both flags false, while the three-argument one sets every field at once.
     */
    public static class BgBean {
        public BgBean() {
        }

        private String res;
        private boolean vip;


        public BgBean(String res, boolean vip, boolean diy) {
            this.res = res;
            this.vip = vip;
            this.diy = diy;

        }

        private boolean diy;

        public String getRes() {
            return res;
        }

        public void setRes(String res) {
            this.res = res;
        }

        public boolean isVip() {
            return vip;
        }

        public void setVip(boolean vip) {
            this.vip = vip;
        }

        public boolean isDiy() {
            return diy;
        }

        public void setDiy(boolean diy) {
            this.diy = diy;
        }
    }

}
