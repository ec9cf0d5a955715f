/*
 * Shows a three-column grid of six feedback categories next to a text field bound to the view
 * model, and posts the entered text with the chosen category's type code. Selection lives in
 * FeedbackViewModel.selectIndex: each tile reads it while binding, and a tap writes it and rebinds
 * the whole grid. On submit, ClickProxy checks that the content is not empty, resolves the
 * selected tile's type and calls addFeedbackInfo. That method sends an encrypted header and an
 * encrypted JSON body asynchronously, then either leaves the screen on success or shows the error
 * message and stays.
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

import com.boniu.byutils.utils.aes.AESUtil;
import com.brataren.shiguangjiniance.R;
import com.brataren.shiguangjiniance.adapter.SimpleBaseBindingAdapter;
import com.brataren.shiguangjiniance.base.TheDayBaseFragment;
import com.brataren.shiguangjiniance.base.UniversalNavigator;
import com.brataren.shiguangjiniance.bean.XResult;
import com.brataren.shiguangjiniance.databind.setting.FeedbackViewModel;
import com.brataren.shiguangjiniance.databind.setting.FeedbackViewModel.FeedbackBean;
import com.brataren.shiguangjiniance.databinding.AdapterFeedbackBinding;
import com.brataren.shiguangjiniance.databinding.FragmentFeedbackBinding;
import com.brataren.shiguangjiniance.request.ApiHelper;
import com.brataren.shiguangjiniance.request.ApiManager;
import com.brataren.shiguangjiniance.request.AuthApi;
import com.brataren.shiguangjiniance.request.XCallback;
import com.brataren.shiguangjiniance.utils.SPUtils;
import com.google.gson.JsonObject;
import com.kongzue.dialog.v3.CustomDialog;
import com.kunminx.common.ui.list.space.GridSpacesItemDecoration;
import com.kunminx.common.utils.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

public class FeedbackFragment extends TheDayBaseFragment<FragmentFeedbackBinding> {

    /**
     * Scoped to this fragment and created in onCreate, so it exists before onViewCreated binds it
     * to the layout.
     */
    private FeedbackViewModel mFeedbackViewModel;
    private CustomDialog mCustomDialog;
    private SimpleBaseBindingAdapter<FeedbackBean, AdapterFeedbackBinding> mAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_feedback;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFeedbackViewModel = ViewModelProviders.of(this).get(FeedbackViewModel.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model and click proxy must be set before initView, because the layout's
        // bindings and the submit button read them.
        mBinding.setVm(mFeedbackViewModel);
        mBinding.setClickProxy(new ClickProxy());

        initView();
    }

    private void initView() {
        mBinding.includeTitleBar.tvTitle.setText(getString(R.string.yijianfankui));
        mBinding.includeTitleBar.btnLeft.setImageDrawable(getResources().getDrawable(R.drawable.back));
        mBinding.includeTitleBar.btnLeft.setOnClickListener(v -> UniversalNavigator.getInstance().navigateUp(this));

        ((GridLayoutManager) mBinding.rv.getLayoutManager()).setSpanCount(3);
        mBinding.rv.addItemDecoration(new GridSpacesItemDecoration(50, true));
        mAdapter = new SimpleBaseBindingAdapter<FeedbackBean, AdapterFeedbackBinding>(getContext(), R.layout.adapter_feedback) {
            @Override
            protected void onSimpleBindItem(AdapterFeedbackBinding binding, FeedbackBean item, RecyclerView.ViewHolder holder) {
                binding.tvTitle.setText(item.getTitle());
                // A tile is highlighted when its list position equals selectIndex; for example,
                // tapping the third tile stores 2, and only the tile at index 2 shows as selected.
                binding.clItem.setSelected(mFeedbackViewModel.selectIndex.get() == mAdapter.getList().indexOf(item));
                binding.getRoot().setOnClickListener(v -> {
                    mFeedbackViewModel.selectIndex.set(mAdapter.getList().indexOf(item));
                    // Rebinds every tile, not just the tapped one, so that the previously selected
                    // tile loses its highlight.
                    notifyDataSetChanged();
                });
            }
        };
        mBinding.rv.setAdapter(mAdapter);
        // The first argument is the type code sent to the server; the second is the title shown on
        // the tile.
        List<FeedbackBean> data = new ArrayList<>();
        data.add(new FeedbackBean("FUNCTION", getString(R.string.gongnengwenti)));
        data.add(new FeedbackBean("UI", getString(R.string.jiemianwenti)));
        data.add(new FeedbackBean("ORDER", getString(R.string.dingdanwenti)));
        data.add(new FeedbackBean("CONTENT", getString(R.string.neirongwenti)));
        data.add(new FeedbackBean("OTHER", getString(R.string.qitawenti)));
        data.add(new FeedbackBean("PROD_SUGGEST", getString(R.string.chanpingjianyi)));

        // Defaults the selection to the first category, so submit always finds a valid index even
        // if the user never taps a tile.
        mFeedbackViewModel.selectIndex.set(0);
        mAdapter.setList(data);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Sends the feedback (encrypted like the other {"vs"} requests); once the server has it, shows
     * the received toast and returns to the previous screen.
     */
    private void addFeedbackInfo(String content, String type) {
        // The header is the base request parameters encrypted with HEADER_KEY; it is passed to the
        // API as a separate argument from the body.
        String enHead = AESUtil.encrypt(ApiHelper.baseParams().toString(), ApiHelper.HEADER_KEY);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("content", content);
        jsonObject.addProperty("type", type);
        jsonObject.addProperty("accountId", "" + SPUtils.getInstance().getString("ACCOUNT_ID"));
        // A 24-hour, second-precision local time formatted with the device's default time zone.
        jsonObject.addProperty("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis())));
        JsonObject data = new JsonObject();
        // The request body carries a single "vs" property holding the whole JSON object, encrypted
        // with BODY_KEY.
        data.addProperty("vs", AESUtil.encrypt(jsonObject.toString(), ApiHelper.BODY_KEY));
        // enqueue runs the call asynchronously; exactly one of the two callbacks below reports the
        // result.
        ApiManager.getInstance().create(AuthApi.class).addFeedbackInfo(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data.toString()), "时光纪念册", enHead).enqueue(new XCallback<XResult>() {
            @Override
            public void onLoadSuccess(Call<XResult> call, XResult xResult) {
                showToast(getString(R.string.we_have_received));
                // The screen is left only after the server acknowledges the feedback.
                UniversalNavigator.getInstance().navigateUp(FeedbackFragment.this);
            }

            @Override
            public void onLoadError(String message) {
                // On failure the fragment stays open with the text intact, so the user can submit
                // again.
                showToast(message);
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passes the submit button to the helper so that a keyboard opened from this screen does
        // not stay up after the fragment is gone.
        CommonUtils.hideKeyboard(mBinding.btnSubmit);
    }

    public class ClickProxy {

        /**
         * Called from the layout through the bound click proxy.
         */
        public void submit() {
            // isEmpty treats both null and "" as empty, so the request is never sent without text.
            if (TextUtils.isEmpty(mFeedbackViewModel.content.get())) {
                showToast(getString(R.string.please_enter_to_commit));
                return;
            }

            // selectIndex always holds a valid position, because it is set to 0 in initView and
            // afterwards only to positions taken from this same list.
            FeedbackBean item = mAdapter.getList().get(mFeedbackViewModel.selectIndex.get());
            addFeedbackInfo(mFeedbackViewModel.content.get(), item.getType());
        }
    }

}
