/*
 * Lets the user pick an app background from a three-column grid. loadInitData builds a fixed list
 * of asset entries and uses the stored "BG_DRAWABLE" value to find the selected cell. Choosing an
 * asset stores its name; choosing the custom entry compresses a picked photo, stores its path
 * under "CUSTOM_BG_PATH" and clears "BG_DRAWABLE". Every choice is posted on
 * mSharedViewModel.toggleBgCallback. Entries flagged as VIP are locked unless "VIP_STATUS" is
 * true: tapping a locked entry opens VipDialog, and payedCallback unlocks the grid. lastIndex
 * holds the selected position, so the old and new cells can be redrawn.
 */
package com.brataren.shiguangjiniance.ui.fragment.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.brataren.shiguangjiniance.R;
import com.brataren.shiguangjiniance.adapter.SimpleBaseBindingAdapter;
import com.brataren.shiguangjiniance.base.TheDayBaseFragment;
import com.brataren.shiguangjiniance.base.UniversalNavigator;
import com.brataren.shiguangjiniance.databind.setting.BgViewModel;
import com.brataren.shiguangjiniance.databinding.AdapterBgBinding;
import com.brataren.shiguangjiniance.databinding.FragmentBgBinding;
import com.brataren.shiguangjiniance.request.ConfigKeys;
import com.brataren.shiguangjiniance.utils.GlideEngine;
import com.brataren.shiguangjiniance.view.dialog.VipDialog;
import com.kunminx.common.ui.list.space.GridSpacesItemDecoration;
import com.kunminx.common.utils.FileUtils;
import com.kunminx.common.utils.SPUtils;
import com.kunminx.common.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class BgFragment extends TheDayBaseFragment<FragmentBgBinding> {

    BgViewModel mBgViewModel;
    SimpleBaseBindingAdapter<BgViewModel.BgBean, AdapterBgBinding> mAdapter;
    /**
     * The locked entry the user last tapped before VipDialog was opened.
     */
    BgViewModel.BgBean bgItem;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBgViewModel = ViewModelProviders.of(this).get(BgViewModel.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding.setVm(mBgViewModel);
        initView();
        loadInitData();
        // After a payment, reloads the VIP flag and rebinds every cell so the lock overlays are
        // recomputed.
        mSharedViewModel.payedCallback.observe(this,b -> {
            if (b) {
                mBgViewModel.isVip.set(SPUtils.getInstance().getBoolean("VIP_STATUS", false));
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initView() {
        mBinding.includeTitleBar.tvTitle.setText(getString(R.string.bizhi));
        mBinding.includeTitleBar.btnLeft.setImageDrawable(getResources().getDrawable(R.drawable.back));
        mBinding.includeTitleBar.btnLeft.setOnClickListener(v -> UniversalNavigator.getInstance().navigateUp(this));

        mBgViewModel.isVip.set(SPUtils.getInstance().getBoolean("VIP_STATUS", false));
        mBinding.rv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        GridLayoutManager gridLayoutManager = (GridLayoutManager) mBinding.rv.getLayoutManager();
        gridLayoutManager.setSpanCount(3);
        mBinding.rv.addItemDecoration(new GridSpacesItemDecoration(50, true));
        // mAdapter is assigned here, and loadInitData needs it, so initView has to run first.
        mBinding.rv.setAdapter(mAdapter = new SimpleBaseBindingAdapter<BgViewModel.BgBean, AdapterBgBinding>(getContext(), R.layout.adapter_bg) {
            @Override
            protected void onSimpleBindItem(AdapterBgBinding binding, BgViewModel.BgBean item, RecyclerView.ViewHolder holder) {
                // Thumbnails come from the app's assets by item name, with a transparent
                // placeholder while loading.
                Glide.with(BgFragment.this.getContext()).load("file:///android_asset/" + item.getRes()).placeholder(R.color.color_transparent).into(binding.ivThumb);
                // Overlay priority: a lock for VIP entries when the user is not VIP, even if the
                // entry is the stored one; a transparent image for entries other than the stored
                // "BG_DRAWABLE"; and the selected mark otherwise.
                if (item.isVip() && !mBgViewModel.isVip.get())
                    binding.ivLock.setImageResource(R.drawable.lock_bg);
                else if (!SPUtils.getInstance().getString("BG_DRAWABLE").equals(item.getRes()))
                    binding.ivLock.setImageResource(R.color.color_transparent);
                else binding.ivLock.setImageResource(R.drawable.bg_selected);
                // The lock frame is shown only for cells that are locked by the same test.
                binding.flThumb.setVisibility(item.isVip() && !mBgViewModel.isVip.get() ? View.VISIBLE : View.GONE);
                binding.tvTitle.setText(item.isDiy() ? getString(R.string.zidingyi) : "");
                binding.getRoot().setOnClickListener(v -> {
                    // A locked tap opens VipDialog and returns without changing the selection.
                    if (item.isVip() && !mBgViewModel.isVip.get()) {
                        bgItem = item;
                        new VipDialog(BgFragment.this.getContext(),getActivity()).show();
                        return;
                    }

                    // The custom entry opens an album limited to one photo; the result is
                    // compressed and then copied into BG_FOLDER.
                    if (item.isDiy()) {
                        EasyPhotos.createAlbum(BgFragment.this, true, false, GlideEngine.getInstance())
                                .setFileProviderAuthority("com.brataren.shiguangjiniance.sample.fileprovider")
                                .setCount(1)
                                .setPuzzleMenu(false)
                                .start(new SelectCallback() {
                                    @Override
                                    public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                                        // Makes sure BG_FOLDER exists before Luban writes its
                                        // output there.
                                        FileUtils.createOrExistsDir(ConfigKeys.BG_FOLDER);
                                        // Luban skips compression for images under 100 KB. The
                                        // filter keeps empty paths and GIFs out of compression.
                                        Luban.with(Utils.getApp().getApplicationContext())
                                                .load(new File(photos.get(0).path))
                                                .ignoreBy(100)
                                                .setTargetDir(ConfigKeys.BG_FOLDER)
                                                .filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")))
                                                .setCompressListener(new OnCompressListener() {
                                                    @Override
                                                    public void onStart() {

                                                    }

                                                    @Override
                                                    public void onSuccess(File file) {
                                                        // Stores the absolute path of the copy in BG_FOLDER.
                                                        // Clearing BG_DRAWABLE makes no asset cell match as
                                                        // selected, so the last selected cell is redrawn, and
                                                        // "" is posted to match that stored value.
                                                        File customBgDrawable = new File(ConfigKeys.BG_FOLDER, file.getName());
                                                        FileUtils.copyFile(file, customBgDrawable);
                                                        SPUtils.getInstance().put("CUSTOM_BG_PATH", customBgDrawable.getAbsolutePath());
                                                        SPUtils.getInstance().put("BG_DRAWABLE", "");
                                                        mAdapter.notifyItemChanged(mBgViewModel.lastIndex.get());
                                                        mSharedViewModel.toggleBgCallback.setValue("");
                                                    }

                                                    @Override
                                                    public void onError(Throwable e) {
                                                        // Only a compression error reaches here; the stored
                                                        // settings stay unchanged.
                                                        showToast("背景设置失败");
                                                    }
                                                }).launch();
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });

                    } else {
                        // Stores the asset name, redraws the newly chosen cell and the previous
                        // one, and only then moves lastIndex. If lastIndex were updated first, the
                        // old cell would keep its selected mark. Example: lastIndex 2 and a tap on
                        // index 5 rebind cells 5 and 2, then lastIndex becomes 5.
                        SPUtils.getInstance().put("BG_DRAWABLE", item.getRes());
                        mAdapter.notifyItemChanged(mAdapter.getList().indexOf(item));
                        mAdapter.notifyItemChanged(mBgViewModel.lastIndex.get());
                        mBgViewModel.lastIndex.set(mAdapter.getList().indexOf(item));
                        // Posts the asset name so other screens can switch their background.
                        mSharedViewModel.toggleBgCallback.setValue(item.getRes());
                    }
                });
            }
        });
    }

    /**
     * Builds the fixed entry list and seeds lastIndex with the first entry whose name equals the
     * stored "BG_DRAWABLE". If none matches, for example after a custom photo stored "", lastIndex
     * keeps its current value.
     */
    public void loadInitData() {
        List<BgViewModel.BgBean> list = new ArrayList<>();
        list.add(new BgViewModel.BgBean("empty.png", true, true));
        list.add(new BgViewModel.BgBean("add_1.jpg", false, false));
        list.add(new BgViewModel.BgBean("add_2.jpg", false, false));
        list.add(new BgViewModel.BgBean("add_3.jpg", false, false));
        list.add(new BgViewModel.BgBean("add_4.jpg", false, false));
        list.add(new BgViewModel.BgBean("add_5.jpg", false, false));
        list.add(new BgViewModel.BgBean("add_6.jpg", false, false));
        list.add(new BgViewModel.BgBean("vip_1.jpg", true, false));
        list.add(new BgViewModel.BgBean("vip_2.jpg", true, false));
        list.add(new BgViewModel.BgBean("vip_3.jpg", true, false));
        list.add(new BgViewModel.BgBean("vip_4.jpg", true, false));
        list.add(new BgViewModel.BgBean("vip_5.jpg", true, false));
        list.add(new BgViewModel.BgBean("vip_6.jpg", true, false));
        list.add(new BgViewModel.BgBean("vip_7.jpg", true, false));
        list.add(new BgViewModel.BgBean("vip_8.jpg", true, false));
        list.add(new BgViewModel.BgBean("vip_9.jpg", true, false));
        list.add(new BgViewModel.BgBean("vip_10.jpg", true, false));
        list.add(new BgViewModel.BgBean("vip_11.jpg", true, false));
        String bgDrawable = SPUtils.getInstance().getString("BG_DRAWABLE");
        for (BgViewModel.BgBean bgBean : list) {
            if (bgBean.getRes().equals(bgDrawable)) {
                mBgViewModel.lastIndex.set(list.indexOf(bgBean));
                break;
            }
        }
        // Replaces the adapter data, then rebinds every cell.
        mAdapter.setList(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_bg;
    }
}
