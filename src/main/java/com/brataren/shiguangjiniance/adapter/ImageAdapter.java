/*
 * Shows a list of image URLs loaded with Sketch, and sizes each thumbnail to a third of the screen
 * width less 16 dp. Every thumbnail shares the one click listener given at construction and
 * carries its position as the view tag, so that listener can tell which image was tapped.
 */
package com.brataren.shiguangjiniance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brataren.shiguangjiniance.R;
import com.kunminx.common.utils.DisplayUtils;
import com.kunminx.common.utils.ScreenUtils;

import java.util.List;

import me.panpf.sketch.Sketch;
import me.panpf.sketch.SketchImageView;
import me.panpf.sketch.request.DisplayOptions;

public class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<String> imgUrls;
    private Context context;
    private LayoutInflater inflater;
    private View.OnClickListener listener;

    public ImageAdapter(Context context, View.OnClickListener listener) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.listener = listener;
    }


    /**
     * Stores the list reference only, and getItemCount returns 0 while it is null.
     */
    public void setImgUrls(List<String> imgUrls) {
        this.imgUrls = imgUrls;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //获取layout惨进视图
        View view = inflater.inflate(R.layout.adapter_moment_detail_image, parent, false);
        return new ViewHolder(view);
    }

    //绑定ViewHolder事件
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        ViewHolder itemHolder = (ViewHolder) holder;
        String url = imgUrls.get(position);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) itemHolder.ivThumb.getLayoutParams();
        // For example, on a 1080 px screen where 16 dp is 48 px, the height is (1080 - 48) / 3 =
        // 344 px, and integer division drops any remainder.
        lp.height = (ScreenUtils.getScreenWidth() - DisplayUtils.dp2px(16f)) / 3;
        DisplayOptions options = new DisplayOptions();
        Sketch.with(context).display(url, itemHolder.ivThumb)
                .options(options)
                .commit();
        itemHolder.ivThumb.setOnClickListener(listener);
        // The tag holds the boxed position so the shared listener can read back which row was
        // clicked.
        itemHolder.ivThumb.setTag(position);
    }

    @Override
    public int getItemCount() {
        return imgUrls == null ? 0 : imgUrls.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {


        SketchImageView ivThumb;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivThumb = itemView.findViewById(R.id.iv_thumb);

        }
    }
}
