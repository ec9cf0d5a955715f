/*
 * Creates a new category from the title held in the view model. The user's add action rejects an
 * empty title or a name already in the shared category list, then shows a wait box and sends the
 * name with the stored account id to the server. On success, a category named from the current
 * title, with the id from the response, is posted to the shared view model's addedCategory. The
 * fragment then navigates up. Without a stored account id, it opens login instead.
 */
package com.brataren.shiguangjiniance.ui.fragment.remind;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.brataren.shiguangjiniance.R;
import com.brataren.shiguangjiniance.base.TheDayBaseFragment;
import com.brataren.shiguangjiniance.base.UniversalNavigator;
import com.brataren.shiguangjiniance.bean.ResultFactory.GetCategoryInfoResult;
import com.brataren.shiguangjiniance.bean.XResult;
import com.brataren.shiguangjiniance.databind.remind.CategoryAddViewModel;
import com.brataren.shiguangjiniance.databinding.FragmentCategoryAddBinding;
import com.brataren.shiguangjiniance.request.ApiHelper;
import com.brataren.shiguangjiniance.request.ApiManager;
import com.brataren.shiguangjiniance.request.AuthApi;
import com.brataren.shiguangjiniance.request.XCallback;
import com.brataren.shiguangjiniance.utils.SPUtils;
import com.kongzue.dialog.v3.WaitDialog;
import com.kunminx.common.utils.CommonUtils;

import retrofit2.Call;

/**
 * 创建分类
 */

public class CategoryAddFragment extends TheDayBaseFragment<FragmentCategoryAddBinding> {

    private CategoryAddViewModel mCategoryAddViewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCategoryAddViewModel = ViewModelProviders.of(this).get(CategoryAddViewModel.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding.setVm(mCategoryAddViewModel);
        mBinding.setClickProxy(new ClickProxy());

        mBinding.includeTitleBar.tvTitle.setText(getString(R.string.tianjia));
        mBinding.includeTitleBar.btnLeft.setImageDrawable(getResources().getDrawable(R.drawable.back));
        mBinding.includeTitleBar.btnLeft.setOnClickListener(v -> UniversalNavigator.getInstance().navigateUp(this));

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_category_add;
    }

    public class ClickProxy {
        //添加
        public void addCategory() {
            if (TextUtils.isEmpty(mCategoryAddViewModel.title.get())) {
                showToast(getString(R.string.qingshurufenlei));
            } else {
                //唯一性校验
                for (GetCategoryInfoResult result : mSharedViewModel.getCategoryList()) {
                    if (result.getName().equals(mCategoryAddViewModel.title.get())) {
                        showToast(getString(R.string.fenleiyijingcunzai));
                        return;
                    }
                }

                //标签不一样
                WaitDialog.show(mActivity, "");
                addCateGory(mCategoryAddViewModel.title.get());
            }
        }
    }

    private void addCateGory(String categoryName) {
        // With no stored account id, no request is sent: the wait box closes and login opens.
        if (TextUtils.isEmpty(SPUtils.getInstance().getString("ACCOUNT_ID"))) {
            WaitDialog.dismiss();
            ApiHelper.gotoLogin(getContext());
        } else {
            ApiManager.getInstance().create(AuthApi.class).addCategoryInfo(categoryName, "" + SPUtils.getInstance().getString("ACCOUNT_ID"))
                    .enqueue(new XCallback<XResult>() {
                        @Override
                        public void onLoadSuccess(Call<XResult> call, XResult response) {
                            WaitDialog.dismiss();
                            // On success the name is read again from the view model, not from
                            // categoryName. If the title was emptied meanwhile, nothing is posted
                            // and the screen stays open.
                            if (!TextUtils.isEmpty(mCategoryAddViewModel.title.get())) {
                                GetCategoryInfoResult info = new GetCategoryInfoResult();
                                info.setName(mCategoryAddViewModel.title.get());
                                // The server's result field becomes the new category's id.
                                info.setId(response.result);
                                //存到列表
                                mSharedViewModel.addedCategory.setValue(info);
                                showToast(getString(R.string.chuanjianchenggong));
                                UniversalNavigator.getInstance().navigateUp(CategoryAddFragment.this);
                            }
                        }

                        @Override
                        public void onLoadError(String error) {
                            WaitDialog.dismiss();
                            // The error text from the callback is shown to the user as is.
                            showToast(error);
                        }
                    });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The keyboard is hidden through the confirm button's view, so it doesn't stay open after
        // this screen goes away.
        CommonUtils.hideKeyboard(mBinding.btnSure);
    }
}
