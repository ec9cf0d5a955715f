/*
 * Builds the screen configuration for the Shanyan SDK's one-key login page: drawables for the
 * background, logo, button and checkboxes, fixed sizes and offsets, two privacy links to bundled
 * HTML assets, and an inflated custom view. That view's text link leaves one-key login for
 * LoginActivityNew and asks the SDK to finish its authorization page. The given context is held by
 * the click listener, so it must stay usable while the page is shown.
 */
package com.brataren.shiguangjiniance.utils.shanyan;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.brataren.shiguangjiniance.R;
import com.brataren.shiguangjiniance.ui.LoginActivityNew;

public class ConfigUtils {
    public static ShanYanUIConfig getCJSConfig(final Context context) {
        Drawable btn = context.getResources().getDrawable(R.drawable.shanyan_demo_auth_bt);
        Drawable login_background = context.getResources().getDrawable(R.drawable.shanyan_demo_auth_no_bg);
        Drawable authLogo = context.getResources().getDrawable(R.mipmap.ic_launcher_round);
        //加载要添加到授权页的自定义控件布局
        RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.sy_other_login, null);
        RelativeLayout.LayoutParams layoutParams_image = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Centred horizontally at the bottom of the page, with a bottom margin of
        // AbScreenUtils.dp2px(context, 200).
        layoutParams_image.setMargins(0, 0, 0, AbScreenUtils.dp2px(context, 200));
        layoutParams_image.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams_image.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        relativeLayout.setLayoutParams(layoutParams_image);
        TextView tv = relativeLayout.findViewById(R.id.tv_other_login);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, LoginActivityNew.class);
                // The context need not be an Activity, and Android requires FLAG_ACTIVITY_NEW_TASK
                // to start an activity from a non-Activity context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                // Runs after startActivity so the replacement screen is already requested when the
                // authorization activity is finished.
                OneKeyLoginManager.getInstance().finishAuthActivity();
            }
        });
        // Sizes and offsets are plain numbers handed to the SDK; only the login button width
        // depends on the device, as AbScreenUtils.getScreenWidth(context, true) minus 100. The
        // privacy checkbox starts unchecked, the privacy text pieces join the two app agreements
        // configured above, and addCustomView attaches the inflated layout with its click handler.
        return new ShanYanUIConfig.Builder()
                .setActivityTranslateAnim("shanyan_demo_fade_in_anim", "shanyan_dmeo_fade_out_anim")
                .setFullScreen(true)//全屏为true，非全屏为false
                .setNavColor(Color.parseColor("#ffffff"))//导航栏颜色
                .setNavText("")//导航栏标题
                .setNavReturnBtnWidth(25)//导航栏返回按钮宽度
                .setNavReturnBtnHeight(25)//导航栏返回按钮高度
                .setAuthBGImgPath(login_background)//授权页背景
                .setDialogDimAmount(0.0F)
                .setFullScreen(true)
                .setStatusBarHidden(true)
                .setLogoImgPath(authLogo)//设置logo图标
                .setLogoWidth(110)
                .setLogoHeight(110)
                .setLogoOffsetY(100)//相对于标题栏下边缘y偏移
                .setLogoHidden(false)//是否隐藏logo
                .setNumberColor(Color.parseColor("#333333"))//号码栏字体颜色
                .setNumFieldOffsetY(230)//相对于标题栏下边缘y偏移
                .setNumberSize(22)//设置字体大小(sp)
                .setNumFieldHeight(50)
                .setLogBtnText("本机号码一键登录")
                .setLogBtnTextColor(Color.WHITE)
                .setLogBtnImgPath(btn)
                .setLogBtnTextSize(15)//设置字体大小(sp)
                .setLogBtnHeight(45)
                .setLogBtnOffsetY(310)
                .setLogBtnWidth(AbScreenUtils.getScreenWidth(context, true) - 100)
                .setPrivacyState(false)//设置条款复选框初始状态，true为选中，false不选中
                .setUncheckedImgPath(context.getResources().getDrawable(R.drawable.sy_uncheck))//取消选择时checkbox图片,本地图片
                .setCheckedImgPath(context.getResources().getDrawable(R.drawable.sy_check))//选择时checkbox图片,本地图片
                .setCheckBoxHidden(false)//checkbox 隐藏 false 显示 true 隐藏
                .setAppPrivacyOne("闪验用户协议", "file:///android_asset/yhxy.html")
                .setAppPrivacyTwo("闪验隐私政策", "file:///android_asset/yszc.html")
                .setAppPrivacyColor(Color.parseColor("#333333"), Color.parseColor("#60C4FC"))//设置自定义隐私条款字体颜色及运营商协议字体颜色，授权页
                .setPrivacyText("同意", "授权 \n 登陆注册代表您已同意", "&", "", "")  //设置条款文字
                .setPrivacyOffsetBottomY(30)//距离底部的位置
                .setPrivacyTextSize(10) //授权页条款文字大小
                .setPrivacyOffsetX(26)//授权页条款文字从屏幕左侧到最左边文字的距离
                .setPrivacyGravityHorizontalCenter(true)
                .setSloganHidden(true)
                .setShanYanSloganTextColor(Color.parseColor("#ffffff"))
                .addCustomView(relativeLayout, true, false, null)//设置自定义控件并添加到自定义授权页显示
                .build();
    }
}
