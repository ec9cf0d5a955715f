/*
 * Static helpers shared by the screen tests. They open ContainerActivity screens, either from an
 * empty launch intent or from whatever intent the app started last, and find the data bindings of
 * the current page and of list rows. They also locate views by their text, send touch gestures,
 * and call AuthApi directly to seed or read data on the server. The helpers that open screens or
 * click idle the main looper afterwards, so callers see the results of posted work. The server
 * helpers run each call synchronously with execute() on the calling thread.
 */
package com.brataren.shiguangjiniance.ui.fragment;

import static com.brataren.shiguangjiniance.TestServer.idle;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brataren.shiguangjiniance.base.App;
import com.brataren.shiguangjiniance.base.ContainerActivity;
import com.brataren.shiguangjiniance.databind.main.SharedViewModel;
import com.brataren.shiguangjiniance.bean.ResultFactory;
import com.brataren.shiguangjiniance.bean.XResult;
import com.brataren.shiguangjiniance.request.ApiManager;
import com.brataren.shiguangjiniance.request.AuthApi;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.time.Duration;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Test helper: drives the app's screens as the app joins them, and reads the stand-in server. */
public final class RemindFlow {

    /**
     * Everything is static, so the class is never instantiated.
     */
    private RemindFlow() {
    }


    /** The launcher's next screen: a ContainerActivity with MainFragment (home tab). */
    public static ContainerActivity home() {
        ContainerActivity a = Robolectric.buildActivity(ContainerActivity.class, new Intent()).setup().get();
        idle();
        return a;
    }

    /** Opens the screen the app started last, as Android would. */
    public static ContainerActivity next() {
        // Robolectric's getNextStartedActivity removes the intent it returns, so each started
        // screen can be opened only once. Null means nothing has been started since the last read.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        ContainerActivity a = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
        idle();
        return a;
    }

    public static SharedViewModel shared(ContainerActivity a) {
        // The instance comes from App.getAppViewModelProvider, not from the activity's own
        // ViewModelProvider.
        return ((App) a.getApplication()).getAppViewModelProvider(a).get(SharedViewModel.class);
    }

    public static void click(View v) {
        v.performClick();
        // Idling after the click runs the work the click posted before the caller asserts.
        idle();
    }

    /** The data binding of the activity's page fragment (or, for the main page, of its home tab). */
    @SuppressWarnings("unchecked")
    public static <B extends ViewDataBinding> B page(ContainerActivity a) {
        // The first fragment in the activity's manager is the page. MainFragment keeps its tabs in
        // its child manager, where the home tab is found by HomeFragment's simple name as its tag.
        Fragment f = a.getSupportFragmentManager().getFragments().get(0);
        if (f instanceof MainFragment) {
            f = f.getChildFragmentManager().findFragmentByTag(HomeFragment.class.getSimpleName());
        }
        // The cast is unchecked: the binding's real class must match the type the caller expects,
        // or the caller fails with a ClassCastException.
        return (B) DataBindingUtil.getBinding(f.requireView());
    }

    /** The data binding of row i of a list. */
    @SuppressWarnings("unchecked")
    public static <B extends ViewDataBinding> B row(RecyclerView rv, int i) {
        return (B) DataBindingUtil.getBinding(rowView(rv, i));
    }

    /** Row i of a list, laid out. */
    public static View rowView(RecyclerView rv, int i) {
        // Without a measure and layout pass the RecyclerView has no view holders, and
        // findViewHolderForAdapterPosition returns null. A 1080 by 4000 pixel box lays out rows up
        // to that height. A position still outside it yields null, and reading itemView then
        // throws a NullPointerException.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    public static Dialog dialog() {
        // The assertion fails the test when no dialog has been shown yet.
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull(d);
        return d;
    }

    /** The first view under root showing that text. */
    public static View withText(View root, String text) {
        // The search is depth-first with children in index order, so the first match in that order
        // wins. contentEquals compares spanned text too. Visibility is not checked, so hidden
        // views can match.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** A tap below a wheel's middle: the wheel scrolls down some rows and reports the new item. */
    public static void tapBelowMiddle(View wheel) {
        // The tap lands 60 pixels below the vertical centre. Down and up have the same position,
        // ten milliseconds apart. Idling for a second lets the wheel finish scrolling before the
        // caller reads the new item.
        long t = SystemClock.uptimeMillis();
        float y = wheel.getHeight() / 2f + 60;
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 10, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    public static AuthApi api() {
        // Each server helper below builds its AuthApi through ApiManager's create.
        return ApiManager.getInstance().create(AuthApi.class);
    }

    /** Adds a reminder on the server as the edit screen would send it; returns its id. */
    public static String addOnServer(String accountId, String name, String typeId, long date, String icon) throws Exception {
        // calendarType is fixed to SOLAR, yet lunarCalendar carries the same instant formatted as
        // yyyy.MM.dd in the JVM's default time zone. remindDate carries the raw millisecond value.
        JsonObject p = new JsonObject();
        p.addProperty("name", name);
        p.addProperty("calendarType", "SOLAR");
        p.addProperty("typeId", typeId);
        p.addProperty("isRemind", "YES");
        p.addProperty("lunarCalendar", new java.text.SimpleDateFormat("yyyy.MM.dd").format(date));
        p.addProperty("remindDate", date);
        p.addProperty("reminderTime", -1);
        p.addProperty("repetition", 1);
        p.addProperty("remindIcon", icon);
        // The new id is read from the result field of the response body.
        return api().addRemindInfo(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), p.toString()),
                accountId).execute().body().result;
    }

    public static String addCategoryOnServer(String accountId, String name) throws Exception {
        return api().addCategoryInfo(name, accountId).execute().body().result;
    }

    public static List<ResultFactory.Remind> serverReminders(String accountId) throws Exception {
        // converList parses the result with the Gson type token. The anonymous TypeToken subclass
        // keeps the generic List element type available at run time.
        XResult r = api().getRemindList(accountId).execute().body();
        return r.converList(new TypeToken<List<ResultFactory.Remind>>() {
        }.getType());
    }

    public static String serverCategories(String accountId) throws Exception {
        // The raw result string comes back unparsed. The account id is sent both inside the JSON
        // body and as a separate call argument.
        JsonObject p = new JsonObject();
        p.addProperty("accountId", accountId);
        return api().getCategorylist(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), p.toString()),
                accountId).execute().body().result;
    }

}
