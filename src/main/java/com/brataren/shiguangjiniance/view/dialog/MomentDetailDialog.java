/*
 * Shows one moment's text, record time, optional address and optional picture in a transparent,
 * full-width dialog. onCreate first calls initView, which binds views, fills the text fields and
 * wires the close and more buttons. It then calls initViewpager, which turns the picture URL into
 * ImageView pages. Tapping a page opens ImageActivity with the URL list, the on-screen bounds of
 * every page view and a caption built from the record time and content. The more button calls
 * momentMore before dismissing.
 */
package com.brataren.shiguangjiniance.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.boniu.byutils.utils.TextUtils;
import com.brataren.shiguangjiniance.R;
import com.brataren.shiguangjiniance.bean.MomentResponse;
import com.brataren.shiguangjiniance.utils.GlideUtils;
import com.brataren.shiguangjiniance.utils.date.DateUtil;
import com.kunminx.dragger.ImageActivity;
import com.kunminx.dragger.config.ContentViewOriginModel;
import com.kunminx.dragger.config.DraggerConfig;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

public class MomentDetailDialog extends Dialog {
    private ViewPager viewpager;
    private CircleIndicator circleIndicator;
    private TextView tvContent, tvTime, tvLocation;
    private ImageView ivLocation, ivQuxiao, ivMore;
    /**
     * The moment to display. Both init methods read it, so it must be non-null before onCreate
     * runs.
     */
    private MomentResponse.ResultDTO moment;
    /**
     * The page views, shared by initViewpager, the click handler and ViewPagerAdapter. Their order
     * defines page positions and lines up with the URL list.
     */
    private ArrayList<ImageView> imageList = new ArrayList<>();
    /**
     * Used only to start ImageActivity, separately from the dialog's own context.
     */
    private Activity activity;
    private MomentDetailInterfaces momentDetailInterfaces;

    public interface MomentDetailInterfaces {
        void momentMore();
    }


    public MomentDetailDialog(@NonNull Context context, MomentResponse.ResultDTO moment, MomentDetailInterfaces momentDetailInterfaces, Activity activity) {
        super(context, R.style.CustomProgressDialog);
        this.moment = moment;
        this.activity = activity;
        this.momentDetailInterfaces = momentDetailInterfaces;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_moment_detail);
        setCanceledOnTouchOutside(true);

        // A transparent window background lets the layout's own shape show. The window then takes
        // full width with height fitted to the content.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Order matters: initViewpager uses viewpager and circleIndicator, which initView binds.
        initView();
        initViewpager();

    }

    private void initViewpager() {
        // This list holds the moment's picture, or nothing when the moment has none.
        List<String> imgUrls = new ArrayList<>();
        if (!TextUtils.isEmpty(moment.getPic())) {
            imgUrls.add(moment.getPic());
        }

        // The list holds at most the one picture, so there is one page when a picture exists. With
        // no picture, both the pager and its indicator are hidden.
        if (imgUrls.size() > 0) {
            viewpager.setVisibility(View.VISIBLE);
            circleIndicator.setVisibility(View.VISIBLE);
            // Cleared so that views from any earlier call do not stay in the pager.
            imageList.clear();
            for (int i = 0; i < imgUrls.size(); i++) {
                // A final copy of the loop index, because the anonymous listener cannot capture
                // the changing loop variable.
                final int finalI = i;
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER);
                GlideUtils.loadRoundImg(getContext(), imgUrls.get(i), imageView, 0);
                imageList.add(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String[] urlList = imgUrls.toArray(new String[imgUrls.size()]);
                        DraggerConfig mDraggerConfig = new DraggerConfig();
                        mDraggerConfig.setIndicatorVisibility(View.GONE);
                        mDraggerConfig.setImageUrls(urlList);
                        mDraggerConfig.setType(DraggerConfig.PHOTO);
                        mDraggerConfig.setImmersive(true);
                        mDraggerConfig.setHeaderSize(0);

                        // The viewer opens at the tapped page, which is 0 for the single picture.
                        mDraggerConfig.setPosition(finalI - 0);
                        List<ContentViewOriginModel> contentViewOriginModels = new ArrayList<>();
                        // Records each page view's screen position and size at tap time, index for
                        // index with urlList, giving one origin rectangle per image. A null slot
                        // gets an all-zero rectangle.
                        for (int i = 0; i < imageList.size(); i++) {
                            View view = imageList.get(i);
                            ContentViewOriginModel contentViewOriginModel = new ContentViewOriginModel();
                            if (view == null) {
                                contentViewOriginModel.left = 0;
                                contentViewOriginModel.top = 0;
                                contentViewOriginModel.width = 0;
                                contentViewOriginModel.height = 0;
                            } else {
                                int[] location = new int[2];
                                // getLocationOnScreen fills location with x at index 0 and y at
                                // index 1, in screen pixels.
                                view.getLocationOnScreen(location);
                                contentViewOriginModel.left = location[0];
                                contentViewOriginModel.top = location[1];
                                contentViewOriginModel.width = view.getWidth();
                                contentViewOriginModel.height = view.getHeight();
                            }
                            contentViewOriginModels.add(contentViewOriginModel);
                        }
                        mDraggerConfig.setContentViewOriginModels(contentViewOriginModels);
                        // recordTime is re-rendered from the dash pattern to the Chinese date
                        // pattern for the viewer caption. Both patterns use the same 24-hour HH
                        // field.
                        ImageActivity.startImageActivity(activity, mDraggerConfig, DateUtil.convertFormat("yyyy-MM-dd HH:mm", "yyyy年MM月dd日 HH:mm", moment.getRecordTime()), moment.getContent());
                    }
                });
            }

            // The adapter reads imageList directly, so the list is filled first. setViewPager
            // follows setAdapter so that the indicator binds to a pager that already has its
            // pages.
            ViewPagerAdapter adapter = new ViewPagerAdapter();
            viewpager.setAdapter(adapter);
            circleIndicator.setViewPager(viewpager);
        } else {
            viewpager.setVisibility(View.GONE);
            circleIndicator.setVisibility(View.GONE);
        }
    }

    /**
     * Serves the prebuilt views in imageList. The page object is the view itself, which is why
     * isViewFromObject compares by identity.
     */
    private class ViewPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imageList.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view that instantiateItem added, so it can be added again when the
            // page comes back.
            container.removeView(imageList.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(imageList.get(position));

            return imageList.get(position);
        }


        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    private void initView() {
        viewpager = findViewById(R.id.viewPager);
        tvContent = findViewById(R.id.tv_content);
        ivQuxiao = findViewById(R.id.iv_quxiao);
        tvTime = findViewById(R.id.tv_time);
        tvLocation = findViewById(R.id.tv_location);
        ivLocation = findViewById(R.id.iv_location);
        ivMore = findViewById(R.id.iv_more);
        circleIndicator = findViewById(R.id.circleindicator);

        // The raw recordTime string is shown here. Only the viewer caption gets the converted date
        // pattern.
        tvTime.setText(moment.getRecordTime());
        if (TextUtils.isEmpty(moment.getAddress())) {
            ivLocation.setVisibility(View.GONE);
            tvLocation.setVisibility(View.GONE);
        } else {
            tvLocation.setText("" + moment.getAddress());
            ivLocation.setVisibility(View.VISIBLE);
            tvLocation.setVisibility(View.VISIBLE);
        }
        // Concatenating with "" turns null content into the text "null" instead of throwing.
        tvContent.setText("" + moment.getContent());

        ivQuxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller's callback runs before the dialog closes.
                momentDetailInterfaces.momentMore();
                dismiss();
            }
        });

        // Clips the pager to corners with a radius of 20 pixels.
        setClipViewCornerRadius(viewpager,20);


    }

    /**
     * Returns without change for a null view or a radius of 0 or less. The provider reads the
     * view's size when the outline is computed, not now, so calling this before layout, when the
     * width and height are still 0, still gives the right corners later.
     */
    public static void setClipViewCornerRadius(View view, int radius) {
        if (view == null) return;
        if (radius <= 0) return;
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        // Without clipping to the outline, the rounded outline would only shape shadows, not the
        // drawn content.
        view.setClipToOutline(true);
    }
}
