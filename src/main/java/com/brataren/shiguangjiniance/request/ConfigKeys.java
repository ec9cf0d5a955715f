/*
 * Collects the string keys under which the app stores settings and account data through SPUtils,
 * along with a few fixed values. Every key constant from HEAD_IMG onward equals its own name, so
 * each stored preference name matches its constant. The two NAV_FRAGMENTS arrays list the same
 * three fragments in the same order, so index i in one refers to the same fragment as index i in
 * the other.
 */
package com.brataren.shiguangjiniance.request;

import com.brataren.shiguangjiniance.ui.fragment.HomeFragment;
import com.brataren.shiguangjiniance.ui.fragment.MyFragment;
import com.brataren.shiguangjiniance.ui.fragment.moment.MomentListFragment;
import com.kunminx.common.utils.Utils;

public class ConfigKeys {

    /**
     * Resolved once, when the class is first loaded, so Utils.getApp must already return the
     * application by then. BG_FOLDER is built from this path at the same moment.
     */
    private static String FILE_PATH = Utils.getApp().getFilesDir().getAbsolutePath();
    public static String BG_FOLDER = FILE_PATH+"/MyDays/Bg";






    // 微信 id
    public static final String WECHAT_ID = "otherKey";

    public static final String[] NAV_FRAGMENTS_NAME = {
            HomeFragment.class.getSimpleName(),
            MomentListFragment.class.getSimpleName(),
            MyFragment.class.getSimpleName()
    };

    public static final String[] NAV_FRAGMENTS_PATH = {
            HomeFragment.class.getName(),
            MomentListFragment.class.getName(),
            MyFragment.class.getName()
    };


    public static final String HEAD_IMG = "HEAD_IMG";
    public static final String VERSION_NAME = "VERSION_NAME";
    /**
     * Holds a time text such as "09:00", which ApiHelper.getNotifiConfig stores when its request
     * fails.
     */
    public static final String NOTIFY_TIME = "NOTIFY_TIME";
    public static final String REMIND_USE = "REMIND_USE";
    public static final String LOCK_WHEN_LOAD = "LOCK_WHEN_LOAD";
    public static final String CUSTOM_BG_PATH = "CUSTOM_BG_PATH";
    public static final String BG_DRAWABLE = "BG_DRAWABLE";
    public static final String CATEGORY = "CATEGORY";
    public static final String TOP_3_REMIND = "TOP_3_REMIND";
    /**
     * Boolean key, set false by initConfigs and cleanUser and refreshed from the server by
     * getInfo.
     */
    public static final String VIP_STATUS = "VIP_STATUS";
    public static final String SHOW_GUIDE = "SHOW_GUIDE";
    public static final String WIDGET_JSON = "WIDGET_JSON";
    public static final String FIRST_DIALOG = "FIRST_DIALOG";
    /**
     * A different key from IS_FORVER_VIP below; ApiHelper.getInfo writes only IS_FORVER_VIP.
     */
    public static final String FOREVER_VIP = "FOREVER_VIP";
    public static final String LICENSE_ONCE = "LICENSE_ONCE";








    /**
     * TOKEN and ACCOUNT_ID are written on quick login and blanked by ApiHelper.cleanUser, along
     * with MOBILE.
     */
    public static final String TOKEN = "TOKEN";
    public static final String MOBILE = "MOBILE";
    public static final String NOTIFIER_HOLDER = "NOTIFIER_HOLDER";
    public static final String PASSWORD = "PASSWORD";
    public static final String ACCOUNT_ID = "ACCOUNT_ID";
    public static final String DRAG_L = "DRAG_L";
    public static final String DRAG_R = "DRAG_R";
    public static final String DRAG_T = "DRAG_T";
    public static final String DRAG_B = "DRAG_B";
    public static final String MOVE_X = "MOVE_X";
    public static final String MOVE_Y = "MOVE_Y";
    public static final String UPDATE_TODAY = "UPDATE_TODAY";
    public static final String NOTIFIER_IN_LIST_TODAY = "NOTIFIER_IN_LIST_TODAY";

    public static final String IS_FORVER_VIP = "IS_FORVER_VIP";
    public static final String VIP_TIME = "VIP_TIME";
    public static final String NICK_NAME = "NICK_NAME";

    public static final String UPGRADE_INFO = "UPGRADE_INFO";
    public static final String SAVE_IMG_STATUS = "SAVE_IMG_STATUS";
    public static final String ZHUXIAO_TIME = "ZHUXIAO_TIME";
    public static final String CANCEL_TIME = "CANCEL_TIME";
    public static final String IS_ZHUXIAO = "IS_ZHUXIAO";
    public static final String ORDER_ID = "ORDER_ID";
}
