/*
 * Lists the categories held in the shared view model, and lets the user switch the current one and
 * delete custom ones. The current category name is stored in SPUtils under "CATEGORY" and decides
 * which row shows the check icon. Switching writes that key and posts the name through
 * toggleCategory. An empty or null shared list is seeded with four default names, which cannot be
 * deleted. Any other row is deleted on the server after a confirm dialog and then removed locally,
 * falling back to the first default if it was current. Categories posted by CategoryAddFragment
 * through addedCategory are appended.
 */
package com.brataren.shiguangjiniance.ui.fragment.remind;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.brataren.shiguangjiniance.R;
import com.brataren.shiguangjiniance.adapter.SimpleBaseBindingAdapter;
import com.brataren.shiguangjiniance.base.TheDayBaseFragment;
import com.brataren.shiguangjiniance.base.UniversalNavigator;
import com.brataren.shiguangjiniance.bean.ResultFactory.GetCategoryInfoResult;
import com.brataren.shiguangjiniance.bean.XResult;
import com.brataren.shiguangjiniance.databind.remind.CategoryViewModel;
import com.brataren.shiguangjiniance.databinding.AdapterCategoryBinding;
import com.brataren.shiguangjiniance.databinding.FragmentCategoryBinding;
import com.brataren.shiguangjiniance.request.ApiHelper;
import com.brataren.shiguangjiniance.request.ApiManager;
import com.brataren.shiguangjiniance.request.AuthApi;
import com.brataren.shiguangjiniance.request.XCallback;
import com.brataren.shiguangjiniance.utils.SPUtils;
import com.brataren.shiguangjiniance.view.dialog.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 分类
 */
public class CategoryFragment extends TheDayBaseFragment<FragmentCategoryBinding> {
    /**
     * Its categoryDeleted field carries the row being deleted from the dialog to the response
     * callback.
     */
    CategoryViewModel mCategoryViewModel;
    SimpleBaseBindingAdapter<GetCategoryInfoResult, AdapterCategoryBinding>mAdapter;
    private final static String CURRENT_CATEGORY = "CURRENT_CATEGORY";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCategoryViewModel = ViewModelProviders.of(this).get(CategoryViewModel.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding.setVm(mCategoryViewModel);

        //设置标题
        mBinding.includeTitleBar.tvTitle.setText(getString(R.string.fenlei));
        mBinding.includeTitleBar.btnLeft.setImageDrawable(getResources().getDrawable(R.drawable.back));
        mBinding.includeTitleBar.btnLeft.setOnClickListener(v -> UniversalNavigator.getInstance().navigateUp(this));
        mBinding.includeTitleBar.btnRight.setImageDrawable(getResources().getDrawable(R.drawable.add_sort));
        mBinding.includeTitleBar.btnRight.setOnClickListener(v -> UniversalNavigator.getInstance().navigate(this, CategoryAddFragment.class));

        mBinding.rv.setAdapter(mAdapter = new SimpleBaseBindingAdapter<GetCategoryInfoResult, AdapterCategoryBinding>(getContext(), R.layout.adapter_category) {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            protected void onSimpleBindItem(AdapterCategoryBinding binding, GetCategoryInfoResult item, RecyclerView.ViewHolder holder) {
                // Rows are matched by name, not id. A matching row gets the selected icon, and
                // every other row gets a transparent color as its image.
                binding.ivCategory.setImageResource(item.getName().equals(SPUtils.getInstance().getString("CATEGORY")) ? R.drawable.select_sort : R.color.color_transparent);
                binding.tvCategory.setText(item.getName());

                //切换分类
                binding.clHistory.setOnClickListener(v -> {
                    // The new name is stored first, then all rows are redrawn so the old check
                    // mark clears. The stored value is what gets published.
                    SPUtils.getInstance().put("CATEGORY", item.getName());
                    mAdapter.notifyDataSetChanged();
                    mSharedViewModel.toggleCategory.setValue(SPUtils.getInstance().getString("CATEGORY"));
                });

                //删除分类
                binding.btnDelete.setOnClickListener(v -> {
                    // The four default names are protected by name. They are built from the same
                    // strings used to seed the list below.
                    List<String> list = new ArrayList<String>();
                    list.add(getString(R.string.fenlei_tip1));
                    list.add(getString(R.string.fenlei_tip2));
                    list.add(getString(R.string.fenlei_tip3));
                    list.add(getString(R.string.fenlei_tip4));
                    if (list.contains(item.getName())) {
                        showToast(getString(R.string.morenfenlei_bunengshanchu));
                        return;
                    }
                    TipDialog dialog = new TipDialog(mContext, new TipDialog.OutLoginInterfaces() {
                        @Override
                        public void agree() {
                            //等待框
                            WaitDialog.show(mActivity, "");
                            // delCategoryInfo reads categoryDeleted in its response callback to
                            // know which row to remove and whether it was current.
                            delCategoryInfo(item.getId());
                            mCategoryViewModel.categoryDeleted = item;
                        }
                    }, getString(R.string.tishi), getString(R.string.querenshanchu), "删除", "取消");
                    dialog.show();
                });
            }
        });

        //新增分类
        mSharedViewModel.addedCategory.observe(getViewLifecycleOwner(), getCategoryInfoResult -> {
            // Appends to the shared list, then hands that list to the adapter again so the new row
            // appears.
            mSharedViewModel.getCategoryList().add(getCategoryInfoResult);
            mAdapter.setList(mSharedViewModel.getCategoryList());
            mAdapter.notifyDataSetChanged();
        });

        //默认分类
        if (mSharedViewModel.getCategoryList() == null) {
            ArrayList<GetCategoryInfoResult> list = new ArrayList<>();
            mSharedViewModel.setCategoryList(list);
        }
        if (mSharedViewModel.getCategoryList().size() == 0) {
            // Defaults are added at indices 0 to 3 with null ids, so fenlei_tip1 stays first. That
            // is the name deletion falls back to, and since defaults can't be deleted, their null
            // ids are never sent to the server.
            mSharedViewModel.getCategoryList().add(0, new GetCategoryInfoResult(null, getString(R.string.fenlei_tip1)));
            mSharedViewModel.getCategoryList().add(1, new GetCategoryInfoResult(null, getString(R.string.fenlei_tip2)));
            mSharedViewModel.getCategoryList().add(2, new GetCategoryInfoResult(null, getString(R.string.fenlei_tip3)));
            mSharedViewModel.getCategoryList().add(3, new GetCategoryInfoResult(null, getString(R.string.fenlei_tip4)));
        }
        mAdapter.setList(mSharedViewModel.getCategoryList());
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Deletes a category on the server. On success it clears the current selection if needed and
     * removes the row. The wait box shown in the confirm dialog is closed on every path.
     */
    final void delCategoryInfo(String categoryID) {
        // Without a stored account id no request is sent: the wait box closes and login opens.
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("ACCOUNT_ID"))) {
            ApiManager.getInstance().create(AuthApi.class).delCategoryInfo(categoryID, "" + SPUtils.getInstance().getString("ACCOUNT_ID"))
                    .enqueue(new XCallback<XResult>() {
                        @Override
                        public void onLoadSuccess(Call<XResult> call, XResult response) {
                            //等待框消除
                            WaitDialog.dismiss();
                            // The deleted row counts as current if either the last toggled name or
                            // the stored "CATEGORY" name matches it. For example, deleting "Trip"
                            // while "Trip" is stored switches to the first default, both in
                            // storage and through toggleCategory.
                            if ((mSharedViewModel.toggleCategory.getValue() != null && mSharedViewModel.toggleCategory.getValue().equals(mCategoryViewModel.categoryDeleted.getName())) ||
                                    (!TextUtils.isEmpty(SPUtils.getInstance().getString("CATEGORY")) && SPUtils.getInstance().getString("CATEGORY").equals(mCategoryViewModel.categoryDeleted.getName()))) {
                                //切换到第一个默认分类
                                SPUtils.getInstance().put("CATEGORY", getString(R.string.fenlei_tip1));
                                mSharedViewModel.toggleCategory.setValue(getString(R.string.fenlei_tip1));
                            }
                            //列表中删除
                            mSharedViewModel.getCategoryList().remove(mCategoryViewModel.categoryDeleted);
                            mAdapter.getList().remove(mCategoryViewModel.categoryDeleted);
                            mAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onLoadError(String error) {
                            WaitDialog.dismiss();
                            // The error text is shown as a toast, and the row stays in the list.
                            showToast(error);
                        }
                    });
        } else {
            WaitDialog.dismiss();
            ApiHelper.gotoLogin(getContext());
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_category;
    }

}
