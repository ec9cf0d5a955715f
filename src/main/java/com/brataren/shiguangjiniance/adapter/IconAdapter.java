/*
 * Binds IconBean items to item_icon_layout, showing each item's image resource and its name as
 * text.
 */
package com.brataren.shiguangjiniance.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brataren.shiguangjiniance.R;
import com.brataren.shiguangjiniance.bean.IconBean;

import java.util.List;

public class IconAdapter extends BaseQuickAdapter<IconBean, BaseViewHolder> {


    public IconAdapter(List<IconBean> data) {
        super(R.layout.item_icon_layout, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, IconBean item) {
        helper.setImageResource(R.id.img1, item.getRes());
        // Appending an empty string turns a null name into the text "null" instead of passing
        // null.
        helper.setText(R.id.tv_name, item.getName() + "");
    }
}
