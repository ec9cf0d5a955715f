/*
 * Shows the profile tab: account name, avatar and membership status read from SPUtils, plus a list
 * of four menu entries. onActivityCreated registers with EventBus, fills the header via
 * setUserInfo, builds the menu and wires the header clicks. Login, logout and user-update events
 * all rerun setUserInfo on the main thread, so the header tracks the stored account. Entries that
 * need an account send a signed-out user to login instead of opening the page. The class also
 * holds helpers that post an encrypted notify-time update, copy text to the clipboard and launch
 * external chat apps.
 */
package com.brataren.shiguangjiniance.ui.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.boniu.byutils.utils.aes.AESUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.JsonObject;
import com.brataren.shiguangjiniance.R;
import com.brataren.shiguangjiniance.base.TheDayBaseFragment;
import com.brataren.shiguangjiniance.base.UniversalNavigator;
import com.brataren.shiguangjiniance.bean.EventBean;
import com.brataren.shiguangjiniance.bean.IconBean;
import com.brataren.shiguangjiniance.bean.XResult;
import com.brataren.shiguangjiniance.databinding.FragmentMyBinding;
import com.brataren.shiguangjiniance.request.ApiHelper;
import com.brataren.shiguangjiniance.request.ApiManager;
import com.brataren.shiguangjiniance.request.AuthApi;
import com.brataren.shiguangjiniance.request.XCallback;
import com.brataren.shiguangjiniance.ui.SettingActivity;
import com.brataren.shiguangjiniance.ui.fragment.setting.BgFragment;
import com.brataren.shiguangjiniance.ui.fragment.setting.FeedbackFragment;
import com.brataren.shiguangjiniance.ui.fragment.setting.SafeFragment;
import com.brataren.shiguangjiniance.utils.GlideUtils;
import com.brataren.shiguangjiniance.utils.SPUtils;
import com.brataren.shiguangjiniance.view.dialog.VipDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class MyFragment extends TheDayBaseFragment<FragmentMyBinding> {

    /**
     * Menu rows in display order; the click switch depends on this order (0 wallpaper, 1 privacy,
     * 2 help and feedback, 3 settings).
     */
    private ArrayList<IconBean> iconlist = new ArrayList<>();
    private String vipType = "";
    /**
     * Number appended to the chat URI in mQqRunnable; it starts empty.
     */
    private String qqtext = "";
    /**
     * Created in onActivityCreated and recreated lazily in the tvTime click handler if it is null.
     */
    VipDialog vipDialog;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_my;
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The guard avoids a double-registration error if onActivityCreated runs again for the
        // same instance; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {// 加上判断
            EventBus.getDefault().register(this);
        }

        vipDialog = new VipDialog(getContext(), getActivity());
        // The header is filled before the clicks are wired, so the first tap on tvTime already
        // sees the status text it checks.
        setUserInfo();
        initIcon();
        initClick();
    }

    private void initClick() {
        mBinding.tvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The status text itself is the test: a lifetime member sees the lifetime text set
                // in setUserInfo and gets no dialog, while every other text, including the
                // signed-out prompt, opens the VIP dialog.
                if (!"永久有效".equals(mBinding.tvTime.getText().toString())) {
                    if (vipDialog == null) {
                        vipDialog = new VipDialog(getContext(), getActivity());
                    }
                    // Keeps a second tap from reshowing a dialog that is already visible.
                    if (!vipDialog.isShowing()) {
                        vipDialog.show();
                    }
                }
            }
        });
        mBinding.imgHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty ACCOUNT_ID means signed out; for a signed-in user the tap does nothing.
                if (TextUtils.isEmpty(SPUtils.getInstance().getString("ACCOUNT_ID"))) {
                    ApiHelper.gotoLogin(getContext());
                }
            }
        });
        mBinding.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(SPUtils.getInstance().getString("ACCOUNT_ID"))) {
                    ApiHelper.gotoLogin(getContext());
                }
            }
        });
    }

    /**
     * Three cases: signed out shows the default avatar and a login prompt; signed in without VIP
     * shows the name and avatar with the normal frame; signed in with VIP adds the img1 badge, the
     * VIP frame, and either the VIP_TIME expiry or the lifetime text when IS_FORVER_VIP is set.
     */
    private void setUserInfo() {
        boolean isVip = SPUtils.getInstance().getBoolean("VIP_STATUS", false);
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("ACCOUNT_ID"))) {
            mBinding.tvName.setText("" + SPUtils.getInstance().getString("NICK_NAME"));
            // The badge and VIP frame are set first and then reverted in the non-VIP branch below.
            mBinding.img1.setVisibility(View.VISIBLE);
            GlideUtils.loadCircleImg(getContext(), SPUtils.getInstance().getString("HEAD_IMG"), mBinding.imgHead);
            mBinding.imgHead.setBackgroundResource(R.drawable.shape_head_vip_kuang);
            if (isVip) {//如果是VIP
                if (!SPUtils.getInstance().getBoolean("IS_FORVER_VIP", false)) {
                    mBinding.tvTime.setText("会员有效期至" + SPUtils.getInstance().getString("VIP_TIME"));
                } else {
                    mBinding.tvTime.setText("永久有效");
                }
            } else {//没有
                mBinding.tvTime.setText("开通会员,尊享特权>");
                mBinding.img1.setVisibility(View.GONE);
                mBinding.imgHead.setBackgroundResource(R.drawable.shape_head_normal_kuang);
            }
        } else {//没有登录
            mBinding.img1.setVisibility(View.GONE);
            // Replaces any avatar loaded earlier, since this also runs after a logout event.
            mBinding.imgHead.setImageResource(R.drawable.head_icon);
            mBinding.imgHead.setBackgroundResource(R.drawable.shape_head_normal_kuang);
            mBinding.tvName.setText("点击登录");
            mBinding.tvTime.setText("开通会员,尊享特权>");
        }
    }

    private void initIcon() {
        iconlist.add(new IconBean(R.drawable.bizhi, "壁纸"));
        iconlist.add(new IconBean(R.drawable.yinsi, "隐私设置"));
        iconlist.add(new IconBean(R.drawable.icon_bangzhu, "帮助与反馈"));
        iconlist.add(new IconBean(R.drawable.icon_shezhi, "设置"));
        MyIconAdapter adapter = new MyIconAdapter(iconlist);
        mBinding.recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Positions follow the order in which iconlist was filled; wallpaper and feedback
                // need an account, while privacy and settings do not.
                switch (position) {
                    case 0:
                        if (TextUtils.isEmpty(SPUtils.getInstance().getString("ACCOUNT_ID"))) {
                            ApiHelper.gotoLogin(getContext());
                        } else {
                            // The navigator opens the page by class name with no arguments.
                            UniversalNavigator.getInstance().navigate(MyFragment.this, BgFragment.class.getName(), null, false);
                        }
                        break;
                    case 1:
                        UniversalNavigator.getInstance().navigate(MyFragment.this, SafeFragment.class.getName(), null, false);
                        break;
                    case 2:
                        if (TextUtils.isEmpty(SPUtils.getInstance().getString("ACCOUNT_ID"))) {
                            ApiHelper.gotoLogin(getContext());
                        } else {
                            UniversalNavigator.getInstance().navigate(MyFragment.this, FeedbackFragment.class.getName(), null, false);
                        }
                        break;
                    case 3:
                        // Settings opens as its own activity rather than through the navigator.
                        startActivity(new Intent(getContext(), SettingActivity.class));
                        break;
                }
            }
        });
    }

    /**
     * 登录成功之后
     *
     * @param loginEndBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void gotoLogin(EventBean.LoginEndBean loginEndBean) {
        // Runs on the main thread as the annotation requests, so it can update views directly.
        setUserInfo();
    }

    /**
     * 更新用户信息
     *
     * @param updateUserInfo
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUser(EventBean.UpdateUserInfo updateUserInfo) {
        setUserInfo();
    }

    /**
     * 退出登录
     *
     * @param outLoginBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void outLogin(EventBean.OutLoginBean outLoginBean) {
        setUserInfo();
    }

    /**
     * 更新提醒方式
     */
    private void updateConfig(String notifyTime) {
        // Base params are encrypted with HEADER_KEY and sent as a header argument. The body JSON
        // (notifyTime, accountId, timestamp) is encrypted with BODY_KEY and wrapped as a single vs
        // property.
        String enHead = AESUtil.encrypt(ApiHelper.baseParams().toString(), ApiHelper.HEADER_KEY);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("notifyTime", notifyTime);
        jsonObject.addProperty("accountId", "" + SPUtils.getInstance().getString("ACCOUNT_ID"));
        // Uses the device's default time zone; for example, 2:05:09 pm is formatted as 14:05:09.
        jsonObject.addProperty("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis())));
        String enParams = AESUtil.encrypt(jsonObject.toString(), ApiHelper.BODY_KEY);
        JsonObject data = new JsonObject();
        data.addProperty("vs", enParams);
        // enqueue sends the request asynchronously; success shows a fixed confirmation toast, and
        // an error shows the message it carries.
        ApiManager.getInstance().create(AuthApi.class).updateConfig(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data.toString()),
                "时光纪念册", enHead).enqueue(new XCallback<XResult>() {
            @Override
            public void onLoadSuccess(Call<XResult> call, XResult result) {
                showToast(getString(R.string.shezhichenggong));
            }

            @Override
            public void onLoadError(String msg) {
                showToast(msg);
            }
        });
    }

    /**
     * Binds each IconBean's drawable and name into one row of adapter_my_icon_layout.
     */
    private class MyIconAdapter extends BaseQuickAdapter<IconBean, BaseViewHolder> {

        public MyIconAdapter(List<IconBean> data) {
            super(R.layout.adapter_my_icon_layout, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, IconBean item) {
            helper.setImageResource(R.id.iv_icon, item.getRes());
            helper.setText(R.id.tv_name, "" + item.getName());
        }
    }

    /**
     * Returns true once the text is set as the primary clip, and false if anything throws, such as
     * a null mActivity or clipboard service.
     */
    private boolean copy(String text) {
        //获取剪贴板管理器
        try {
            ClipboardManager cm = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
            // 创建普通字符型ClipData
            ClipData mClipData = ClipData.newPlainText("Label", text);
            // 将ClipData内容放到系统剪贴板里。
            cm.setPrimaryClip(mClipData);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Opens a chat with qqtext through an app URI scheme; if no app handles it, startActivity
     * throws and a toast asks the user to install the app.
     */
    private Runnable mQqRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qqtext;
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            } catch (Exception e) {
                Toast.makeText(mActivity, "您还没有安装QQ，请先安装软件", Toast.LENGTH_SHORT).show();
            }
        }
    };
    /**
     * Launches another app's launcher activity by explicit component, with the new-task flag so it
     * starts in its own task; the same toast fallback covers the app being absent.
     */
    private Runnable mWechatRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                Intent intent = new Intent(Intent.ACTION_MAIN, null);
                ComponentName cn = new ComponentName("com.tencent.mm",
                        "com.tencent.mm.ui.LauncherUI");
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setComponent(cn);
                startActivity(intent);
            } catch (Exception e) {
                Toast.makeText(mActivity, "您还没有安装微信，请先安装软件", Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering drops the bus's reference to this fragment, so its subscriber methods stop
        // receiving events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
