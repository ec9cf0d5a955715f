/*
 * Popup that shows an 8-column grid of label icons, loaded with ApiHelper.getLableList("white",
 * true) and decoded from assets at folder/icon. Tapping an icon decodes its bitmap again, passes
 * it and the grid position to RemindLableInterfaces.setBitmap, then closes the popup.
 */
package com.brataren.shiguangjiniance.view.popup;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.boniu.byutils.utils.BitmapUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brataren.shiguangjiniance.R;
import com.brataren.shiguangjiniance.bean.LableBean;
import com.brataren.shiguangjiniance.request.ApiHelper;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class RemindLablePopup extends BasePopupWindow {

    private RecyclerView recyclerView;
    private RemindLableInterfaces remindLableInterfaces;

    public RemindLablePopup(Context context, RemindLableInterfaces remindLableInterfaces) {
        super(context);
        this.remindLableInterfaces = remindLableInterfaces;
        setContentView(R.layout.popup_remind_lable);
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        // The recycler view exists only once the content view is created, which is why the list is
        // set up here and not in the constructor.
        recyclerView = findViewById(R.id.recyclerview);
        initList();
    }

    private void initList() {
        List<LableBean> white = ApiHelper.getLableList("white", true);
        LableAdapter adapter = new LableAdapter(white);
        // Eight icons per row, so position 9 sits in the second row, second column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 8));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // The position indexes the same list the adapter was built from, so it picks the
                // tapped label.
                LableBean lableBean = white.get(position);
                // The bitmap is decoded from assets on each tap; the grid's copy is not reused.
                Bitmap bitmap = BitmapUtils.getImageFromAssetsFile(getContext(), lableBean.getFolder() + "/" + lableBean.getIcon());
                // The caller gets both the image and its index in the white list.
                remindLableInterfaces.setBitmap(bitmap, position);
                dismiss();
            }
        });
    }

    private class LableAdapter extends BaseQuickAdapter<LableBean, BaseViewHolder> {

        public LableAdapter(List<LableBean> data) {
            super(R.layout.item_lable_layout, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, LableBean lableBean) {
            // Each bind decodes the asset image again, including when a recycled row is rebound
            // while scrolling.
            baseViewHolder.setImageBitmap(R.id.iv_icon, BitmapUtils.getImageFromAssetsFile(getContext(), lableBean.getFolder() + "/" + lableBean.getIcon()));
        }
    }

    public interface RemindLableInterfaces {
        void setBitmap(Bitmap bitmap, int position);
    }

}
