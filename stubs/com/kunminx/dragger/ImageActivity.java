// Stand-in for Dragger (com.kunminx.dragger), not served by any registry: only what the app calls.
package com.kunminx.dragger;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.kunminx.dragger.config.DraggerConfig;

/**
 * Full-screen picture viewer: the configured pictures in a pager (starting at the configured
 * position) on black, with the title and content as a caption. A tap closes it.
 */
public class ImageActivity extends Activity {

    private static final String EXTRA_CONFIG = "dragger_config";
    private static final String EXTRA_TITLE = "dragger_title";
    private static final String EXTRA_CONTENT = "dragger_content";

    public static void startImageActivity(Activity activity, DraggerConfig config, String title, String content) {
        Intent intent = new Intent(activity, ImageActivity.class);
        intent.putExtra(EXTRA_CONFIG, config);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_CONTENT, content);
        activity.startActivity(intent);
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DraggerConfig config = (DraggerConfig) getIntent().getSerializableExtra(EXTRA_CONFIG);
        if (config == null) config = new DraggerConfig();
        if (config.isImmersive()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
        final String[] urls = config.getImageUrls();
        float density = getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(this);
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout caption = new LinearLayout(this);
        caption.setOrientation(LinearLayout.VERTICAL);
        caption.setPadding(pad, pad, pad, pad);
        final TextView indicator = addText(caption, 14, "");
        addText(caption, 14, getIntent().getStringExtra(EXTRA_TITLE));
        addText(caption, 16, getIntent().getStringExtra(EXTRA_CONTENT));
        root.addView(caption, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView iv = new ImageView(ImageActivity.this);
                iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                iv.setOnClickListener(v -> finish());
                Glide.with(ImageActivity.this).load(urls[position]).into(iv);
                container.addView(iv, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return iv;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        final boolean showIndicator = config.getIndicatorVisibility() == View.VISIBLE && urls.length > 1;
        indicator.setVisibility(showIndicator ? View.VISIBLE : View.GONE);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.setText((position + 1) + "/" + urls.length);
            }
        });
        int start = Math.max(0, Math.min(config.getPosition(), urls.length - 1));
        pager.setCurrentItem(start, false);
        indicator.setText((start + 1) + "/" + urls.length);
        root.setOnClickListener(v -> finish());
        setContentView(root);
    }

    private TextView addText(LinearLayout parent, int sp, String text) {
        TextView tv = new TextView(this);
        tv.setText(text);
        tv.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(sp);
        parent.addView(tv);
        return tv;
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
