/*
 * Lets the user compose a moment from text of at most MAX_NUM characters, a grid of local photos,
 * a location and a record time, and then post it. The title bar's right button uploads each real
 * photo that has no server URL yet. Each successful upload stores its URL on the matching
 * MomentImage, and once no real photo lacks one, addMomentInfo posts the moment JSON with the
 * first entry's URL and size; otherwise the post goes out with an empty picture. The view model's
 * momentImages list is shared by the grid adapter, the drag helper, the album callback and the
 * upload code; a fresh list is seeded with a plus tile (an entry whose close button is hidden),
 * and new photos are inserted before the last entry. The location returns through the shared view
 * model's nearbyCallback, and a posted moment is handed to addMomentCallback before the screen
 * navigates up.
 */
package com.brataren.shiguangjiniance.ui.fragment.moment;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.brataren.shiguangjiniance.R;
import com.brataren.shiguangjiniance.adapter.SimpleBaseBindingAdapter;
import com.brataren.shiguangjiniance.base.TheDayBaseFragment;
import com.brataren.shiguangjiniance.base.UniversalNavigator;
import com.brataren.shiguangjiniance.bean.ResultFactory;
import com.brataren.shiguangjiniance.bean.UploadResponse;
import com.brataren.shiguangjiniance.bean.XResult;
import com.brataren.shiguangjiniance.databind.moment.MomentAddViewModel;
import com.brataren.shiguangjiniance.databinding.AdapterMomentAddImageBinding;
import com.brataren.shiguangjiniance.databinding.FragmentMomentAddBinding;
import com.brataren.shiguangjiniance.request.ApiManager;
import com.brataren.shiguangjiniance.request.AuthApi;
import com.brataren.shiguangjiniance.request.LifeCyclerLocationManager;
import com.brataren.shiguangjiniance.request.XCallback;
import com.brataren.shiguangjiniance.utils.BitmapUtils;
import com.brataren.shiguangjiniance.utils.GlideEngine;
import com.brataren.shiguangjiniance.utils.GlideUtils;
import com.brataren.shiguangjiniance.utils.SPUtils;
import com.brataren.shiguangjiniance.utils.date.DateUtil;
import com.brataren.shiguangjiniance.view.dialog.VipDialog;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.kunminx.common.ui.list.space.GridSpacesItemDecoration;
import com.kunminx.common.utils.BarUtils;
import com.kunminx.common.utils.CommonUtils;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MomentAddFragment extends TheDayBaseFragment<FragmentMomentAddBinding> {

    /**
     * Holds the content, location, time, counters and the momentImages list that every part of
     * this screen reads and changes.
     */
    private MomentAddViewModel mMomentAddViewModel;
    /**
     * Grid adapter over momentImages; each bound item also carries mClickProxy so taps in an item
     * reach ClickProxy.
     */
    private SimpleBaseBindingAdapter<MomentAddViewModel.MomentImage, AdapterMomentAddImageBinding> mAdapter;
    private ClickProxy mClickProxy;
    /**
     * Rebuilt by each aimClick and kept in a field so its own change listener can call returnData
     * on it.
     */
    private TimePickerView pvCustomLunar;
    /**
     * Character limit for the content box, enforced by the watcher in initView and shown in
     * tvCount.
     */
    private int MAX_NUM = 120;
    /**
     * Number of uploads answered without a lookUrl in the current submit.
     */
    private int operateCount = 0;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_moment_add;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate so it exists before onViewCreated binds it; scoped to the fragment,
        // it keeps text and images when only the view is recreated.
        mMomentAddViewModel = ViewModelProviders.of(this).get(MomentAddViewModel.class);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mClickProxy = new ClickProxy();
        mBinding.setVm(mMomentAddViewModel);
        mBinding.setClickProxy(mClickProxy);
        initView();
        initHttp();
    }

    private void initHttp() {
        //定位回调
        mSharedViewModel.nearbyCallback.observe(getViewLifecycleOwner(), nearby -> {
            // A null nearby, an empty title or the compared literal title resets the text to
            // R.string.suozaiweizhi in white with hasLoacte false; any other title is shown in
            // yellow.
            if (nearby != null && !TextUtils.isEmpty(nearby.getTitle()) && !nearby.getTitle().equals("不显示位置")) {
                mMomentAddViewModel.location.set(nearby.getTitle());
                mMomentAddViewModel.hasLoacte.set(true);
                mMomentAddViewModel.locateTextColor.set(R.color.color_yellow_history);
            } else {
                mMomentAddViewModel.location.set(getString(R.string.suozaiweizhi));
                mMomentAddViewModel.hasLoacte.set(false);
                mMomentAddViewModel.locateTextColor.set(R.color.white);
            }
        });
    }

    /**
     * Posts the moment as JSON with content, pic, address, recordTime and firstImgSize, passing
     * ACCOUNT_ID as the second argument. Called from the submit button with empty pic and height,
     * or from uploadImage once every real photo has a URL.
     */
    private void addMomentInfo(String location, String recordTime, String pic, String height) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("content", mMomentAddViewModel.content.get());
        jsonObject.addProperty("pic", pic);
        // A location still equal to this literal, or empty, is sent as an empty address.
        if (location.equals("所在位置") || TextUtils.isEmpty(location)) {
            location = "";
        }
        jsonObject.addProperty("address", location);
        // recordTime becomes the current time in yyyy-MM-dd HH:mm when it is the literal, or when
        // date2TimeStamp gives zero or less for it in that pattern.
        if ("当前".equals(recordTime)) {
            long nowTime = System.currentTimeMillis();
            recordTime = DateUtil.timeStamp2Date(nowTime + "", "yyyy-MM-dd HH:mm");
        } else if (DateUtil.date2TimeStamp(recordTime, "yyyy-MM-dd HH:mm") <= 0) {
            long nowTime = System.currentTimeMillis();
            recordTime = DateUtil.timeStamp2Date(nowTime + "", "yyyy-MM-dd HH:mm");
        }
        jsonObject.addProperty("recordTime", recordTime + "");
        jsonObject.addProperty("firstImgSize", height);
        ApiManager.getInstance().create(AuthApi.class).addMomentInfo(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString()), SPUtils.getInstance().getString("ACCOUNT_ID") + "").enqueue(new XCallback<XResult>() {
            @Override
            public void onLoadSuccess(Call<XResult> call, XResult data) {
                WaitDialog.dismiss();
                hideLoading();
                // An empty result counts as a rejected post: only a toast, and the screen stays
                // open for another try.
                if (TextUtils.isEmpty(data.result)) {
                    showToast(getString(R.string.tijiaoshibai));
                } else {
                    // Builds the local copy of the moment for observers. Its momentTime is set to
                    // the current time, not to the recordTime that was sent.
                    ResultFactory.Moment addMoment = new ResultFactory.Moment();
                    addMoment.setContent(mMomentAddViewModel.content.get());
                    String location = mMomentAddViewModel.location.get();
                    addMoment.setLocation(location.equals(getString(R.string.suozaiweizhi)) || TextUtils.isEmpty(location) ? "" : location);

                    // inJustDecodeBounds reads only the image header, so outWidth and outHeight
                    // are filled without loading pixels. For example, a 1080 by 1920 file gives
                    // "1080*1920".
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(mMomentAddViewModel.momentImages.get(0).getLocalPath(), options);
                    int imageHeight = options.outHeight;
                    int imageWidth = options.outWidth;
                    addMoment.setFirstImgSize(imageWidth + "*" + imageHeight);
                    addMoment.setMomentId(data.result);
                    addMoment.setMomentTime(DateUtil.getTodayDate("yyyy-MM-dd HH:mm"));
                    List<String> imgUrls = new ArrayList<>();
                    // Only real photos (close button visible) add URLs, so the plus tile is
                    // skipped.
                    for (MomentAddViewModel.MomentImage image : mMomentAddViewModel.momentImages) {
                        if (image.isCloseBtnVisible()) {
                            imgUrls.add(image.getUrl());
                        }
                    }
                    addMoment.setImgUrls(imgUrls);
                    // Hands the moment to observers of addMomentCallback before this screen is
                    // left.
                    mSharedViewModel.addMomentCallback.setValue(addMoment);
                    UniversalNavigator.getInstance().navigateUp(MomentAddFragment.this);
                }
            }

            @Override
            public void onLoadError(String error) {
                // On a network or server error the dialog closes so the user can submit again.
                showToast(error);
                WaitDialog.dismiss();
                hideLoading();
            }
        });
    }

    /**
     * Compresses one photo and uploads it as multipart field "file". The submit button calls this
     * once per pending photo, each call is enqueued asynchronously, and each response decides on
     * its own whether the whole set is now complete.
     */
    private void uploadImage(MomentAddViewModel.MomentImage image) {
        File file = BitmapUtils.compressSampling(image);
        RequestBody photoRequestBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
        MultipartBody.Part photo = MultipartBody.Part.createFormData("file", file.getName(), photoRequestBody);

        ApiManager.getInstance().create(AuthApi.class).momentUploadImg(SPUtils.getInstance().getString("ACCOUNT_ID"), photo).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // An error status has no body; it is handled as a failed upload.
                if (response.body() == null) {
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                try {
                    String data = response.body().string();
                    // A non-empty lookUrl in the response data is the only sign of success.
                    UploadResponse res = new Gson().fromJson(data, UploadResponse.class);
                    boolean uploadSuccess = !TextUtils.isEmpty(res.getData().getLookUrl());
                    if (uploadSuccess) {//上传成功

                        List<MomentAddViewModel.MomentImage> momentImages = mMomentAddViewModel.momentImages;
                        // Matched by identity (==), so the URL lands on the exact object passed in
                        // even if dragging has reordered the list meanwhile.
                        for (MomentAddViewModel.MomentImage momentImage : momentImages) {
                            if (momentImage == image) {
                                momentImage.setUrl(res.getData().getLookUrl());
                                break;
                            }
                        }
                        boolean allUploadSuccess = true;
                        // Only the response that fills the last missing URL finds allUploadSuccess
                        // true and posts; earlier responses return with the wait dialog still
                        // showing.
                        for (MomentAddViewModel.MomentImage momentImage : momentImages) {
                            if (momentImage.isCloseBtnVisible() && TextUtils.isEmpty(momentImage.getUrl())) {
                                allUploadSuccess = false;
                                break;
                            }
                        }

                        if (allUploadSuccess) {// 全部图片上传成功

                            // Reads the size from the first entry's original local file, not the
                            // compressed upload, using the same bounds-only decode as
                            // addMomentInfo.
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            options.inJustDecodeBounds = true;
                            BitmapFactory.decodeFile(mMomentAddViewModel.momentImages.get(0).getLocalPath(), options);
                            int height = options.outHeight;
                            int width = options.outWidth;

                            // The first list entry's server URL is sent as pic, so the order set
                            // by dragging decides which photo is sent there.
                            addMomentInfo(mMomentAddViewModel.location.get(), mBinding.tvTime.getText().toString() + "", momentImages.get(0).getUrl(), width + "*" + height);

                        }
                    } else {
                        operateCount++;//操作次数递增

                        List<MomentAddViewModel.MomentImage> momentImages = mMomentAddViewModel.momentImages;
                        // 列表中没有加号按钮时才为 true
                        boolean noAddButton = true;
                        // noAddButton is true when every entry is a real photo, so the real-photo
                        // count is size() in that case and size() - 1 otherwise.
                        for (MomentAddViewModel.MomentImage momentImage : momentImages) {
                            if (!momentImage.isCloseBtnVisible()) {
                                noAddButton = false;
                                break;
                            }
                        }
                        // The toast shows only when this submit's failure count equals the
                        // real-photo count. For example, three photos plus the tile give size 4,
                        // and the third rejection makes operateCount 3 = 4 - 1.
                        if ((noAddButton && operateCount == momentImages.size()) || (!noAddButton && operateCount == momentImages.size() - 1)) {// 全部图片上传失败
                            showToast(getString(R.string.shangchuanshibai));
                        }
                        // A rejected image keeps the moment from being posted, so the wait dialog
                        // closes and the user may submit again.
                        WaitDialog.dismiss();
                        hideLoading();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // Reading the body can throw; that path reuses onFailure for the same toast
                    // and dialog cleanup.
                    onFailure(call, e);
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Any single failure closes the shared wait dialog, even while other uploads of
                // the same submit are still running.
                showToast("上传图片失败");
                WaitDialog.dismiss();
                hideLoading();
            }
        });
    }

    /**
     * Sets up the title bar, the submit action, the content counter, the photo grid with drag
     * reordering, and the plus tile for an empty list.
     */
    private void initView() {
        mBinding.includeTitleBar.tvTitle.setText(getString(R.string.jilushunjian));
        mBinding.includeTitleBar.btnLeft.setImageDrawable(getResources().getDrawable(R.drawable.moment_detail_close));
        mBinding.includeTitleBar.btnLeft.setOnClickListener(v -> UniversalNavigator.getInstance().navigateUp(MomentAddFragment.this));
        mBinding.includeTitleBar.tvRight.setText(getString(R.string.wancheng));
        mBinding.includeTitleBar.btnRight.setOnClickListener(v -> {
            // Not cancelable; it is dismissed by the addMomentInfo callbacks, by a rejected upload
            // or by an upload's onFailure.
            TipDialog tipDialog = WaitDialog.show(mActivity, getString(R.string.zhengzaishangchuan));
            tipDialog.setCancelable(false);
            // Reset on each submit so the all-failed check in uploadImage counts only this round's
            // rejections.
            operateCount = 0;
            //上传图片
            List<MomentAddViewModel.MomentImage> data = mMomentAddViewModel.momentImages;
            // Pending photos are real entries without a server URL, so photos uploaded in an
            // earlier attempt are not sent again.
            List<MomentAddViewModel.MomentImage> needUpImages = new ArrayList<>();
            for (MomentAddViewModel.MomentImage image : data) {
                if (image.isCloseBtnVisible() && TextUtils.isEmpty(image.getUrl())) {
                    needUpImages.add(image);
                }
            }

            //有待上传图片且都有本地路径时才上传
            boolean allHaveLocalPath = false;
            if (needUpImages.size() != 0) {
                allHaveLocalPath = true;
                for (MomentAddViewModel.MomentImage image : needUpImages) {
                    if (TextUtils.isEmpty(image.getLocalPath())) {
                        allHaveLocalPath = false;
                        break;
                    }
                }
            }
            // With no pending photos, or any pending photo lacking a local path, the moment is
            // posted at once with empty pic and firstImgSize. This includes a resubmit in which
            // every photo already has a URL: pic is then sent empty.
            if (allHaveLocalPath) {
                for (MomentAddViewModel.MomentImage image : needUpImages) {
                    uploadImage(image);
                }

            } else { // 直接执行添加记录操作
                addMomentInfo(mMomentAddViewModel.location.get(), mBinding.tvTime.getText().toString() + "", "", "");
            }

        });

        // Caps the content at MAX_NUM characters. onTextChanged keeps the latest text in temp, and
        // afterTextChanged refreshes the counter and trims any overflow.
        mBinding.etContent.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                //设置TextView显示最大字数和已输入字符个数
                mBinding.tvCount.setText(getString(R.string.word_count, s.length(), MAX_NUM));
                /** 得到光标开始和结束位置 ,超过最大数后记录刚超出的数字索引进行控制 */
                selectionStart = mBinding.etContent.getSelectionStart();
                selectionEnd = mBinding.etContent.getSelectionEnd();
                // Overflow deletes from one before the selection start through the selection end.
                // For example, typing a 121st character at the end gives start = end = 121, and
                // delete(120, 121) removes just that character.
                if (temp.length() > MAX_NUM) {
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionEnd;
                    // The trimmed text is written back, the cursor is set to the old selection
                    // end, and count takes the trimmed length.
                    mBinding.etContent.setText(s);
                    mBinding.etContent.setSelection(tempSelection);
                    mMomentAddViewModel.count.set(s.length());
                }
            }
        });
        // Starts the counter from the view model's content, so a kept draft shows its real length.
        mBinding.tvCount.setText(getString(R.string.word_count, mMomentAddViewModel.content.get().length(), MAX_NUM));

        // rv must already have a GridLayoutManager from the layout for this cast; the grid is then
        // set to three columns with 50-pixel spacing.
        GridLayoutManager gridLayoutManager = (GridLayoutManager) mBinding.rv.getLayoutManager();
        gridLayoutManager.setSpanCount(3);
        mBinding.rv.addItemDecoration(new GridSpacesItemDecoration(50, true));
        mAdapter = new SimpleBaseBindingAdapter<MomentAddViewModel.MomentImage, AdapterMomentAddImageBinding>(getContext(), R.layout.adapter_moment_add_image) {
            @Override
            protected void onSimpleBindItem(AdapterMomentAddImageBinding binding, MomentAddViewModel.MomentImage item, RecyclerView.ViewHolder holder) {
                if (item.isCloseBtnVisible()) {
                    GlideUtils.loadRoundImg(MomentAddFragment.this.getContext(), item.getLocalPath(), binding.ivThumb, R.color.color_dark_trans);
                    binding.btnClose.setImageResource(item.isCloseBtnVisible() ? R.drawable.moment_close : R.color.color_transparent);
                    binding.btnClose.setVisibility(View.VISIBLE);
                } else {
                    GlideUtils.loadRoundImg(MomentAddFragment.this.getContext(), R.drawable.tianjia, binding.ivThumb, R.drawable.tianjia);
                    binding.btnClose.setVisibility(View.GONE);
                }
                binding.setItem(item);
                binding.setClick(mClickProxy);

            }
        };
        mBinding.rv.setAdapter(mAdapter);

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                //如果你不想上下拖动可以设置为0
                final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN
                        | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                // Drags are allowed in all four directions and swipes are off (0), so onSwiped
                // stays empty.
                return makeMovementFlags(dragFlags, 0);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                // A move is refused across view types and whenever the dragged entry is the plus
                // tile, so the tile itself cannot be dragged.
                if (viewHolder.getItemViewType() != target.getItemViewType()) {
                    return false;
                }
                boolean moveImage = true;
                MomentAddViewModel.MomentImage image = mMomentAddViewModel.momentImages.get(viewHolder.getAdapterPosition());
                if (!image.isCloseBtnVisible()) {
                    moveImage = false;
                }
                if (!moveImage) {
                    return false;
                }
                // Only the grid moves here; the list entries are swapped in onMoved, which
                // ItemTouchHelper calls after onMove returns true.
                mAdapter.notifyItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());

                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

            }

            @Override
            public void onMoved(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, int fromPos, RecyclerView.ViewHolder target, int toPos, int x, int y) {
                super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y);
                // Swapping the entries at the two holders' adapter positions keeps momentImages in
                // the grid's order; a swap gives the same list whichever holder reports which
                // position.
                MomentAddViewModel.MomentImage from = mMomentAddViewModel.momentImages.get(viewHolder.getAdapterPosition());
                MomentAddViewModel.MomentImage to = mMomentAddViewModel.momentImages.get(target.getAdapterPosition());
                mMomentAddViewModel.momentImages.set(target.getAdapterPosition(), from);
                mMomentAddViewModel.momentImages.set(viewHolder.getAdapterPosition(), to);

            }
        });
        itemTouchHelper.attachToRecyclerView(mBinding.rv);

        // The plus tile is added only to an empty list, so a kept list is not given a second tile.
        if (mMomentAddViewModel.momentImages.size() == 0) {
            MomentAddViewModel.MomentImage plusTile = new MomentAddViewModel.MomentImage();
            plusTile.setCloseBtnVisible(false);
            mMomentAddViewModel.momentImages.add(plusTile);
        }
        mAdapter.setList(mMomentAddViewModel.momentImages);
        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hides the soft keyboard when the fragment is destroyed, passing ivLocate as the view.
        CommonUtils.hideKeyboard(mBinding.ivLocate);

    }

    /**
     * Click targets bound into the page and item layouts; each method acts on the fragment's view
     * model, adapter or navigation.
     */
    public class ClickProxy {
        public void locate() {
            // Location services must be on. Only then are both location permissions requested, and
            // the location screen opens only if they are granted; the chosen place comes back
            // through nearbyCallback.
            if (LifeCyclerLocationManager.getInstance().isLocationEnabled(getContext())) {
                AndPermission.with(mActivity.getApplicationContext())
                        .runtime()
                        .permission("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")
                        .onGranted(permissions -> {
                            //权限授予成功
                            UniversalNavigator.getInstance().navigate(MomentAddFragment.this, MomentLocationFragment.class, true);
                        })
                        .onDenied(permissions -> {
                            //用户拒绝了某些权限
                        })
                        .start();
            } else {
                showToast(getString(R.string.qingkaiqifuwu));
            }

        }

        public void itemClick(MomentAddViewModel.MomentImage image) {
            if (!image.isCloseBtnVisible()) {//加号按钮
                // imgCount includes the plus tile, so 1 means no photo yet. Without VIP_STATUS
                // only that first photo may be picked; after it, the VipDialog shows instead.
                int imgCount = mMomentAddViewModel.momentImages.size();
                boolean isVip = SPUtils.getInstance().getBoolean("VIP_STATUS", false);
                if (isVip || imgCount == 1) {
                    // One photo per album pass, set by setCount(1), so each further photo needs
                    // another tap on the plus tile.
                    EasyPhotos.createAlbum(MomentAddFragment.this,  true, false, GlideEngine.getInstance())
                            .setFileProviderAuthority("com.brataren.shiguangjiniance.sample.fileprovider")
                            .setCount(1)//参数说明：最大可选数，默认1
                            .setPuzzleMenu(false)
                            .start(new SelectCallback() {
                                @Override
                                public void onResult(ArrayList<Photo> photos, boolean selectedOriginal) {
                                    List<MomentAddViewModel.MomentImage> data = mMomentAddViewModel.momentImages;
                                    // Puts the picks before the last entry, taken to be the plus
                                    // tile, so the tile stays at the end.
                                    for (int i = 0; i < photos.size(); i++) {
                                        MomentAddViewModel.MomentImage localImage = new MomentAddViewModel.MomentImage();
                                        localImage.setLocalPath(photos.get(i).path);
                                        // The name is today's yyyyMMdd, a slash, the current
                                        // millis and a six-digit random number: Math.random() * 9
                                        // + 1 lies in [1, 10), so the product is 100000 to 999999.
                                        // For example, 0.5 gives (4.5 + 1) * 100000 = 550000.
                                        String name = DateUtil.getTodayDate("yyyyMMdd") + "/" + System.currentTimeMillis() + ((int) ((Math.random() * 9 + 1) * 100000));
                                        localImage.setFileName(name);
                                        data.add(data.size() - 1, localImage);
                                    }
                                    mAdapter.notifyDataSetChanged();

                                }

                                @Override
                                public void onCancel() {
                                }
                            });

                } else {
                    new VipDialog(getContext(), getActivity()).show();
                }

            }
        }

        public void deleteImage(MomentAddViewModel.MomentImage image) {
            // The index is read before removal so notifyItemRemoved names the cell the photo
            // occupied.
            int index = mMomentAddViewModel.momentImages.indexOf(image);
            mMomentAddViewModel.momentImages.remove(image);
            mAdapter.notifyItemRemoved(index);
        }

        /**
         * Builds and shows a time picker whose choice is written to timecontent in yyyy-MM-dd
         * HH:mm, the pattern addMomentInfo uses for recordTime.
         */
        public void aimClick() {//时间
            Calendar selectedDate = Calendar.getInstance();
            Calendar startDate = Calendar.getInstance();
            // Calendar months are zero-based, so 0 and 11 set the first and last month of the
            // picker's range.
            startDate.set(1999, 0, 1);
            Calendar endDate = Calendar.getInstance();
            endDate.set(2069, 11, 31);
            pvCustomLunar = new TimePickerBuilder(mActivity, (date, v) -> {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                String date2Str = simpleDateFormat.format(date);
                mMomentAddViewModel.timecontent.set(date2Str + "");
            })
                    .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                        @Override
                        public void onTimeSelectChanged(Date date) {
                            // returnData passes the wheels' current value to the select listener
                            // above, so timecontent follows the wheels while they scroll.
                            pvCustomLunar.returnData();
                        }
                    })
                    .setDate(selectedDate)
                    .setRangDate(startDate, endDate)
                    .setLayoutRes(R.layout.pickerview_custom_time, v -> {
                        View bottom = v.findViewById(R.id.bottom);
                        // The custom layout's bottom view is hidden on devices without a
                        // navigation bar.
                        if (!BarUtils.isSupportNavBar()) {
                            bottom.setVisibility(View.GONE);
                        }

                    })
                    .setType(new boolean[]{true, true, true, true, true, false})
                    .isCenterLabel(false)
                    .setDividerColor(Color.TRANSPARENT)
                    .setTextColorCenter(Color.WHITE) // 设置选中项文字颜色
                    .setBgColor(Color.TRANSPARENT)
                    .build();
            pvCustomLunar.show();
        }
    }

}
