/*
 * Bottom popup for picking a daily notify time as "HH:mm" from two vertical pickers: hours 00–23
 * and minutes 00 or 30. It starts from the NOTIFY_TIME preference, or "00:00" when that is empty.
 * It scrolls both pickers to the stored values, and rebuilds the result string whenever either
 * picker selects a new label. The confirm button hands the result to
 * NotifyPopupInterface.onSureClick and dismisses. This class does not write the preference itself.
 */
package com.brataren.shiguangjiniance.view.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brataren.shiguangjiniance.R;
import com.brataren.shiguangjiniance.databinding.PickerviewCustomNotify1Binding;
import com.brataren.shiguangjiniance.utils.SPUtils;
import com.brataren.shiguangjiniance.view.PickerLayoutManager;
import com.kunminx.common.utils.BarUtils;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.ArrayList;
import java.util.List;

public class NotifyPopup extends BindingBottomPopupView {

    private PickerLayoutManager mPickerLayoutManager1;
    private PickerLayoutManager mPickerLayoutManager2;
    private PickerviewCustomNotify1Binding mBinding;
    /**
     * Always holds hour + ":" + minute once onCreate has run.
     */
    private String result;//最终结果

    private NotifyPopupInterface mNotifyPopupInterface;

    public void setNotifyPopupInterface(NotifyPopupInterface notifyPopupInterface) {
        mNotifyPopupInterface = notifyPopupInterface;
    }

    public NotifyPopup(@NonNull Context context) {
        super(context);
    }

    /**
     * Currently selected hour and minute labels, kept separately so that either picker can rebuild
     * result.
     */
    private String hour, minute;
    // 时
    private static List<String> mHours = new ArrayList<>();
    // 分
    private static List<String> mMinutes = new ArrayList<>();

    static {
        // Hour labels run "00" to "23", zero-padded to two digits. They are static, so they are
        // filled once and shared by every instance.
        for (int i = 0; i < 24; ++i) {
            if (i <= 9) {
                mHours.add("0" + i);
            } else {
                mHours.add("" + i);
            }
        }

        // Only two minute choices exist, so a stored minute such as "15" is not found by indexOf
        // below and gives -1.
        mMinutes.add("00");
        mMinutes.add("30");
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mBinding = (PickerviewCustomNotify1Binding) mViewDataBinding;
        mBinding.setClick(new ClickProxy());

        // The stored value must contain a colon. Without one, split[1] throws
        // ArrayIndexOutOfBoundsException.
        result = SPUtils.getInstance().getString("NOTIFY_TIME");
        if (TextUtils.isEmpty(result)) {
            result = "00:00";
            hour = "00";
            minute = "00";
        } else {
            String[] split = result.split("\\:");
            hour = split[0];
            minute = split[1];
        }
        mBinding.tvTime.setText(result);

        MyAdapter mAdapter1 = new MyAdapter(mHours);
        mBinding.rvH.setAdapter(mAdapter1);
        // Both pickers use identical settings and differ only in the list they show.
        mPickerLayoutManager1 = new PickerLayoutManager(getContext(), mBinding.rvH, RecyclerView.VERTICAL, false, 4, 0.4f, true);
        mBinding.rvH.setLayoutManager(mPickerLayoutManager1);

        MyAdapter mAdapter2 = new MyAdapter(mMinutes);
        mBinding.rvM.setAdapter(mAdapter2);
        mPickerLayoutManager2 = new PickerLayoutManager(getContext(), mBinding.rvM, RecyclerView.VERTICAL, false, 4, 0.4f, true);
        mBinding.rvM.setLayoutManager(mPickerLayoutManager2);

        // The stored hour must match a zero-padded label such as "07"; "7" would not be found and
        // would give -1.
        int indexOfH = mHours.indexOf(hour);
        mBinding.rvH.scrollToPosition(indexOfH);

        int indexOfM = mMinutes.indexOf(minute);
        mBinding.rvM.scrollToPosition(indexOfM);

        // The bottom view is hidden when the device has no navigation bar.
        if (!BarUtils.isSupportNavBar()) {
            mBinding.bottom.setVisibility(View.GONE);
        }

        // The selected child is the picker item's view cast to TextView. A null view leaves hour
        // and result unchanged.
        mPickerLayoutManager1.setOnSelectedViewListener((v, pos) -> {
            TextView s = (TextView) v;
            if (s != null) {
                hour = s.getText().toString();
                result = hour + ":" + minute;
                mBinding.tvTime.setText(result);
            }
        });

        mPickerLayoutManager2.setOnSelectedViewListener((v, pos) -> {
            TextView s = (TextView) v;
            if (s != null) {
                minute = s.getText().toString();
                result = hour + ":" + minute;
                mBinding.tvTime.setText(result);
            }
        });
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {

    }

    @Override
    protected int getMaxHeight() {
        // Caps the popup at 85% of the window height, for example 1700 px on a 2000 px window.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .85f);
    }

    @Override
    protected String bindViewTag() {
        // This tag must match the binding generated for pickerview_custom_notify_1, or the cast in
        // onCreate fails.
        return "layout/pickerview_custom_notify_1_0";
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pickerview_custom_notify_1;
    }

    /**
     * Adapter that shows one string per row. It holds the shared static list directly and does not
     * copy it.
     */
    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {


        private List<String> mList;

        public MyAdapter(List<String> list) {
            mList = list;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_picker, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.tvText.setText(mList.get(position));

        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            TextView tvText;

            public ViewHolder(View view) {
                super(view);
                tvText = view.findViewById(R.id.tv_text);
            }
        }
    }

    public class ClickProxy {

        /**
         * Sends result even if neither picker was moved, so the initial stored or default time is
         * confirmed. The popup is dismissed whether or not a listener is set.
         */
        public void sure() {

            if (null != mNotifyPopupInterface)
                mNotifyPopupInterface.onSureClick(result);
            dismiss();

        }

    }

    public interface NotifyPopupInterface {
        void selectItem(String item);

        void onSureClick(String result);
    }

}
