/*
 * Exercises the home tab's reminder list through the full container activity and the stub server.
 * It covers the signed-out sample, the signed-in list and header, pull-to-refresh, drag
 * reordering, category filtering, list styles, deletion and signing in from the tab. Each test
 * seeds its own account's reminders and categories on the server with addOnServer and
 * addCategoryOnServer, then reaches screens through home(), page(), next() and row(). Every check
 * that depends on a network reply is polled with TestServer.await. The category counts expected
 * are four plus the categories a test adds.
 */
package com.brataren.shiguangjiniance.ui.fragment;

import static com.brataren.shiguangjiniance.TestServer.idle;
import static com.brataren.shiguangjiniance.ui.fragment.RemindFlow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.brataren.shiguangjiniance.R;
import com.brataren.shiguangjiniance.TestServer;
import com.brataren.shiguangjiniance.base.ContainerActivity;
import com.brataren.shiguangjiniance.bean.ResultFactory;
import com.brataren.shiguangjiniance.databinding.AdapterCategoryBinding;
import com.brataren.shiguangjiniance.databinding.AdapterRemindBinding;
import com.brataren.shiguangjiniance.databinding.FragmentCategoryBinding;
import com.brataren.shiguangjiniance.databinding.FragmentHomeBinding;
import com.brataren.shiguangjiniance.request.ApiHelper;
import com.brataren.shiguangjiniance.request.ApiManager;
import com.brataren.shiguangjiniance.utils.SPUtils;
import com.brataren.shiguangjiniance.utils.date.Lunar;
import com.brataren.shiguangjiniance.view.dialog.VipDialog;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * Keeps the current time of day and moves the date by the given number of days, so
     * daysFromNow(-10) is ten days back at the same clock time.
     */
    private static long daysFromNow(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, days);
        return c.getTimeInMillis();
    }

    /**
     * Builds the header's expected date text: the date string as given, a space, then the Lunar
     * text for that day. The format must match how the date string was written.
     */
    private static String lunarOf(String date, String format) throws Exception {
        Calendar c = Calendar.getInstance();
        c.setTime(new SimpleDateFormat(format).parse(date));
        return date + " " + new Lunar(c);
    }

    @Test
    public void homeListShowsTheSampleSignedOutAndTheServersRemindersSignedIn() throws Exception {
        TestServer.get();
        FragmentHomeBinding b = page(home());
        // Signed out, the list holds a single sample row, and the header mirrors it.
        assertEquals(1, b.rv.getAdapter().getItemCount());
        AdapterRemindBinding sample = row(b.rv, 0);
        assertEquals("纪念日示例", b.tvTitle.getText().toString());
        assertEquals("纪念日示例", sample.tvTitle.getText().toString());
        // The sample row's target date, once its 目标日： prefix is removed, is in yyyy-MM-dd form.
        // The header shows that date followed by its lunar text.
        String sampleDate = sample.tvAimDate.getText().toString().replace("目标日：", "");
        assertEquals(lunarOf(sampleDate, "yyyy-MM-dd"), b.tvToday.getText().toString());
        assertEquals("还有", b.tvHas.getText().toString());

        String accountId = TestServer.signIn("13900090001");
        // One category and two reminders are seeded: one three days ahead in that category, and
        // one ten days past in category 0.
        String typeId = addCategoryOnServer(accountId, "旅行");
        addOnServer(accountId, "出发", typeId, daysFromNow(3), "5");
        addOnServer(accountId, "毕业", "0", daysFromNow(-10), "0");
        ContainerActivity a = home();
        FragmentHomeBinding home = page(a);
        // The reminders and the shared category list both load asynchronously. Five categories
        // means the four present with no additions plus 旅行.
        TestServer.await(() -> home.rv.getAdapter().getItemCount() == 2 && shared(a).getCategoryList().size() == 5);
        // The header follows the first row: 出发, three days to go with 还有, and its target date in
        // yyyy.MM.dd form with its lunar text.
        assertEquals("出发", home.tvTitle.getText().toString());
        assertEquals("3", home.tvDays.getText().toString());
        assertEquals("还有", home.tvHas.getText().toString());
        String date = new SimpleDateFormat("yyyy.MM.dd").format(daysFromNow(3));
        assertEquals(lunarOf(date, "yyyy.MM.dd"), home.tvToday.getText().toString());
        // rows bound before the categories arrived keep 全部 until a reload binds them again
        home.refreshLayout.autoRefresh();
        // autoRefresh triggers a reload, after which the first row's category resolves to 旅行 and
        // its date, day count and icon bitmap are checked.
        TestServer.await(() -> "旅行".equals(((AdapterRemindBinding) row(home.rv, 0)).tvCategory.getText().toString()));
        AdapterRemindBinding first = row(home.rv, 0);
        assertEquals("目标日：" + date, first.tvAimDate.getText().toString());
        assertEquals("3", first.tvDays.getText().toString());
        assertNotNull(((BitmapDrawable) first.ivIcon.getDrawable()).getBitmap());
        AdapterRemindBinding second = row(home.rv, 1);
        assertEquals("毕业", second.tvTitle.getText().toString());
        // A past reminder shows 已经 with a positive day count, ten here. The row seeded with
        // category 0 shows 全部, and its icon drawable has no bitmap.
        assertEquals("全部", second.tvCategory.getText().toString());
        assertEquals("已经", second.tvHas.getText().toString());
        assertEquals("10", second.tvDays.getText().toString());
        assertNull(((BitmapDrawable) second.ivIcon.getDrawable()).getBitmap());
    }

    @Test
    public void pullToRefreshReloadsTheList() throws Exception {
        String accountId = TestServer.signIn("13900090002");
        addOnServer(accountId, "一", "0", daysFromNow(1), "1");
        FragmentHomeBinding home = page(home());
        TestServer.await(() -> home.rv.getAdapter().getItemCount() == 1);
        addOnServer(accountId, "二", "0", daysFromNow(2), "2");
        View layout = home.refreshLayout;
        // A downward drag is synthesised on the refresh layout: down at y 10, then ten moves 60
        // pixels apart up to y 600, each timestamped y milliseconds after the down, then up at 700
        // ms. The second reminder was seeded after the first load, so it can appear only through
        // this refresh.
        long t = android.os.SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 60; y <= 600; y += 60) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, 100, 600, 0));
        TestServer.await(() -> home.rv.getAdapter().getItemCount() == 2);
        assertEquals("二", ((AdapterRemindBinding) row(home.rv, 1)).tvTitle.getText().toString());
    }

    @Test
    public void dragSendsTheNewOrderEncryptedAndItComesBackInThatOrder() throws Exception {
        String accountId = TestServer.signIn("13900090003");
        addOnServer(accountId, "甲", "0", daysFromNow(1), "1");
        addOnServer(accountId, "乙", "0", daysFromNow(2), "2");
        addOnServer(accountId, "丙", "0", daysFromNow(3), "3");
        FragmentHomeBinding home = page(home());
        TestServer.await(() -> home.rv.getAdapter().getItemCount() == 3);
        ItemTouchHelper helper = null;
        // ItemTouchHelper attaches to the RecyclerView as an item decoration, so it is found by
        // scanning the decorations; the loop keeps the last match.
        for (int i = 0; i < home.rv.getItemDecorationCount(); i++) {
            if (home.rv.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                helper = (ItemTouchHelper) home.rv.getItemDecorationAt(i);
            }
        }
        // The callback is a private field of ItemTouchHelper and is read by reflection, so the
        // drag can be driven through onMove and clearView without touch events.
        Field f = ItemTouchHelper.class.getDeclaredField("mCallback");
        f.setAccessible(true);
        ItemTouchHelper.Callback callback = (ItemTouchHelper.Callback) f.get(helper);
        // row() is called before the view holders are looked up and its result is discarded.
        // findViewHolderForAdapterPosition returns null for a position with no holder.
        row(home.rv, 0);
        RecyclerView.ViewHolder first = home.rv.findViewHolderForAdapterPosition(0);
        // the first row is dragged down past the second and the third, then let go
        callback.onMove(home.rv, first, home.rv.findViewHolderForAdapterPosition(1));
        row(home.rv, 0);
        // After the first onMove the order is 乙 甲 丙. This call swaps positions 1 and 2, giving 乙 丙
        // 甲.
        callback.onMove(home.rv, home.rv.findViewHolderForAdapterPosition(1), home.rv.findViewHolderForAdapterPosition(2));
        // Letting go ends the drag. The header then shows the new first row, and the server is
        // polled until it lists 乙 first.
        callback.clearView(home.rv, first);
        idle();
        assertEquals("乙", home.tvTitle.getText().toString());
        // The lambda cannot throw checked exceptions, so a failure in serverReminders is wrapped
        // in a RuntimeException.
        TestServer.await(() -> {
            try {
                return "乙".equals(serverReminders(accountId).get(0).getTitle());
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        List<ResultFactory.Remind> order = serverReminders(accountId);
        assertEquals("丙", order.get(1).getTitle());
        assertEquals("甲", order.get(2).getTitle());
        // A freshly opened home tab must read the same order back from the server.
        FragmentHomeBinding again = page(home());
        TestServer.await(() -> again.rv.getAdapter().getItemCount() == 3);
        assertEquals("甲", ((AdapterRemindBinding) row(again.rv, 2)).tvTitle.getText().toString());
    }

    @Test
    public void choosingACategoryShowsItsNameAndItsReminders() throws Exception {
        String accountId = TestServer.signIn("13900090004");
        String work = addCategoryOnServer(accountId, "工作");
        addCategoryOnServer(accountId, "家庭");
        addOnServer(accountId, "开会", work, daysFromNow(1), "1");
        addOnServer(accountId, "聚餐", "0", daysFromNow(2), "2");
        ContainerActivity a = home();
        FragmentHomeBinding home = page(a);
        // Six categories are the four present without additions plus 工作 and 家庭. That puts 工作 at
        // row 4 and 家庭 at row 5 of the category list.
        TestServer.await(() -> home.rv.getAdapter().getItemCount() == 2 && shared(a).getCategoryList().size() == 6);
        click(home.includeTitleBar.llTitle);
        FragmentCategoryBinding categories = page(next());
        AdapterCategoryBinding workRow = row(categories.rv, 4);
        assertEquals("工作", workRow.tvCategory.getText().toString());
        click(workRow.clHistory);
        // Choosing a category stores its name under CATEGORY, retitles the home tab, and reloads
        // the list down to that category's one reminder.
        assertEquals("工作", SPUtils.getInstance().getString("CATEGORY"));
        assertEquals("工作", home.includeTitleBar.tvTitle.getText().toString());
        TestServer.await(() -> home.rv.getAdapter().getItemCount() == 1);
        assertEquals("开会", ((AdapterRemindBinding) row(home.rv, 0)).tvTitle.getText().toString());
        assertEquals("开会", home.tvTitle.getText().toString());

        // a category without reminders shows the empty state, not the sample
        click(((AdapterCategoryBinding) row(categories.rv, 5)).clHistory);
        // Row 5, 家庭, has no reminders, so the list container is hidden. Row 0 brings back both
        // reminders under the 全部 title.
        TestServer.await(() -> !home.getVm().containerShow.get());
        click(((AdapterCategoryBinding) row(categories.rv, 0)).clHistory);
        TestServer.await(() -> home.getVm().containerShow.get() && home.rv.getAdapter().getItemCount() == 2);
        assertEquals("全部", home.includeTitleBar.tvTitle.getText().toString());
    }

    @Test
    public void choosingACategoryAfterTheCategoriesFailedToLoadStillListsTheReminders() throws Exception {
        String accountId = TestServer.signIn("13900090008");
        addOnServer(accountId, "看海", "0", daysFromNow(3), "1");
        int closedPort;
        // Binding port 0 gets a free port from the system, and the socket is closed at once.
        // Connections to that port are then refused, so the home tab's first loads fail.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty(ApiManager.API_URL_PROPERTY, "http://127.0.0.1:" + closedPort);
        FragmentHomeBinding home;
        try {
            home = page(home());
        } finally {
            // TestServer.get() sits in finally so it runs even if opening the page throws. It runs
            // before the category is chosen, and the awaited 看海 row can only come from the stub
            // server.
            TestServer.get();
        }
        click(home.includeTitleBar.llTitle);
        FragmentCategoryBinding categories = page(next());
        click(((AdapterCategoryBinding) row(categories.rv, 0)).clHistory);
        // the sample shown after the failed loads is one row too: wait for the server's row
        TestServer.await(() -> home.rv.getAdapter().getItemCount() == 1 && "看海".equals(home.tvTitle.getText().toString()));
        assertEquals("看海", ((AdapterRemindBinding) row(home.rv, 0)).tvTitle.getText().toString());
    }

    @Test
    public void listStylePopupRecoloursTheListAndWarmWhiteAndTheDiamondAskForVip() throws Exception {
        TestServer.signIn("13900090005");
        ContainerActivity a = home();
        FragmentHomeBinding home = page(a);
        TestServer.await(() -> home.rv.getAdapter().getItemCount() == 1);
        click(home.includeTitleBar.btnLeft);
        View popup = shadowOf(a.getApplication()).getLatestPopupWindow().getContentView();
        // The list background is a GradientDrawable whose colour each style sets, so reading it
        // checks the style without drawing anything.
        GradientDrawable bg = (GradientDrawable) home.rv.getBackground();
        click(popup.findViewById(R.id.ll_kuhei));
        // The dark style sets black at alpha 110 and shows the opacity bar.
        assertEquals(Color.argb(110, 0, 0, 0), bg.getColor().getDefaultColor());
        // dragging the opacity bar to its end makes the dark list opaque
        View bar = popup.findViewById(R.id.sb_img);
        assertEquals(View.VISIBLE, bar.getVisibility());
        // The bar gets an explicit 400x60 size and layout so touch positions map onto its track.
        // Lifting at x 399, its last pixel, sets the maximum, which makes the alpha 255.
        bar.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 400, 60);
        long t = android.os.SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 30, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 399, 30, 0));
        assertEquals(Color.argb(255, 0, 0, 0), bg.getColor().getDefaultColor());
        click(popup.findViewById(R.id.ll_touming));
        // The transparent style clears the colour and hides the bar.
        assertEquals(Color.TRANSPARENT, bg.getColor().getDefaultColor());
        assertEquals(View.GONE, bar.getVisibility());

        click(popup.findViewById(R.id.rl_nuanbai));
        Dialog warmWhite = ShadowDialog.getLatestDialog();
        assertTrue(warmWhite instanceof VipDialog);
        assertTrue(warmWhite.isShowing());
        // Warm white opens a VipDialog instead of changing the style, so the background keeps the
        // transparent style chosen before.
        assertEquals(Color.TRANSPARENT, bg.getColor().getDefaultColor());

        // the diamond in the title bar asks for VIP too
        warmWhite.dismiss();
        click(home.includeTitleBar.btnRight);
        // The title bar's right button must produce a new VipDialog, distinct from the dismissed
        // one.
        assertTrue(ShadowDialog.getLatestDialog() != warmWhite && ShadowDialog.getLatestDialog() instanceof VipDialog);
    }

    @Test
    public void deletingFromTheListAsksFirstAndTheSampleIsRefused() throws Exception {
        String accountId = TestServer.signIn("13900090006");
        addOnServer(accountId, "删我", "0", daysFromNow(1), "1");
        FragmentHomeBinding home = page(home());
        TestServer.await(() -> home.rv.getAdapter().getItemCount() == 1);
        click(((AdapterRemindBinding) row(home.rv, 0)).btnDelete);
        click(dialog().findViewById(R.id.tv_agree));
        // Deleting goes through the confirmation dialog. Once the only reminder is gone the list
        // falls back to the sample row, and deleting the sample is refused with a toast.
        TestServer.await(() -> "纪念日示例".equals(home.tvTitle.getText().toString()));
        assertTrue(serverReminders(accountId).isEmpty());
        click(((AdapterRemindBinding) row(home.rv, 0)).btnDelete);
        assertEquals("示例数据不能删除", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signingInFromTheHomeTabLoadsThatAccountsCategories() throws Exception {
        String mobile = "13900090007";
        String accountId = TestServer.signIn(mobile);
        String trip = addCategoryOnServer(accountId, "旅行");
        addOnServer(accountId, "出发", trip, daysFromNow(3), "5");
        addOnServer(accountId, "毕业", "0", daysFromNow(-10), "0");
        // cleanUser drops the local sign-in while the server keeps the seeded data, so the home
        // tab opens signed out.
        ApiHelper.cleanUser();
        ContainerActivity a = home();
        FragmentHomeBinding home = page(a);
        click(home.fab);
        TestServer.signInOnScreen(mobile);
        // Signing in through the screen opened by the fab must load that account's two reminders
        // and its categories, five including 旅行.
        TestServer.await(() -> home.rv.getAdapter().getItemCount() == 2 && shared(a).getCategoryList().size() == 5);

        click(home.includeTitleBar.llTitle);
        ContainerActivity list = next();
        FragmentCategoryBinding categories = page(list);
        click(((AdapterCategoryBinding) row(categories.rv, 4)).clHistory);
        TestServer.await(() -> home.rv.getAdapter().getItemCount() == 1);
        click(((AdapterCategoryBinding) row(categories.rv, 0)).clHistory);
        // The category list's left title button closes its screen. The home tab then goes back to
        // both reminders with their categories resolved.
        click(categories.includeTitleBar.btnLeft);
        assertTrue(list.isFinishing());
        TestServer.await(() -> home.rv.getAdapter().getItemCount() == 2);
        assertEquals("旅行", ((AdapterRemindBinding) row(home.rv, 0)).tvCategory.getText().toString());
        assertEquals("全部", ((AdapterRemindBinding) row(home.rv, 1)).tvCategory.getText().toString());
    }
}
