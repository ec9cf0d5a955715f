/*
 * Shows a list of category strings where position 0 is drawn as an add icon and every other
 * position shows its string. A tap on any row goes back through the CateGoryInterfaces callback
 * with the row's position, so the caller decides what index 0 and the others mean.
 */
package com.brataren.shiguangjiniance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brataren.shiguangjiniance.R;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;//需要设置xml布局就需要这个
    private Context context;
    private CateGoryInterfaces cateGoryInterfaces;
    private List<String> categList;

    public CategoryAdapter(Context context,CateGoryInterfaces cateGoryInterfaces,List<String> categList){
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.cateGoryInterfaces = cateGoryInterfaces;
        this.categList = categList;
    }

    //创建ViewHolder
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //获取layout惨进视图
        View view = inflater.inflate(R.layout.adapter_category_item,parent,false);
        return new ViewHolder(view);
    }

    //绑定ViewHolder事件
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
       final ViewHolder itemHolder = (ViewHolder) holder;
        // Position 0 always shows the add icon, so whatever categList holds at index 0 is never
        // displayed.
        if(position == 0){
            itemHolder.imgAdd.setVisibility(View.VISIBLE);
            itemHolder.tvContent.setVisibility(View.GONE);
        }else{
            itemHolder.tvContent.setVisibility(View.VISIBLE);
            itemHolder.imgAdd.setVisibility(View.GONE);
            // Each branch sets both visibilities because ViewHolders are recycled, and a row
            // reused from position 0 must hide the icon again.
            itemHolder.tvContent.setText(""+categList.get(position));
        }

        itemHolder.rlFenlei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the position captured at bind time to setIndex unchanged.
                cateGoryInterfaces.setIndex(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return categList == null ? 0 : categList.size();
    }

    /**
     * Callback that receives the position of a tapped row.
     */
    public interface CateGoryInterfaces{
        public void setIndex(int index);
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        RelativeLayout rlFenlei;
        ImageView imgAdd;
        TextView tvContent;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            rlFenlei = itemView.findViewById(R.id.rl_fenlei);
            imgAdd = itemView.findViewById(R.id.img_add);
            tvContent = itemView.findViewById(R.id.tv_content);

        }
    }

}
