/*
 * Drives the location picker reached from the add-moment screen, feeding it positions through
 * Robolectric's ShadowLocationManager. It covers the toast shown when location is off, the nearby
 * list with its leading rows, loading more places on scroll and narrowing by keyword. It also
 * checks that a picked place reaches the add screen and the published moment, and that the list
 * starts again at the first page after the add screen resumes. fix and openLocation hold the two
 * steps each case repeats. scrollTo lays the list out in a 400-pixel window so that scrolling
 * reaches the positions where more places load.
 */
package com.brataren.shiguangjiniance.ui.fragment.moment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.brataren.shiguangjiniance.R;
import com.brataren.shiguangjiniance.TestServer;
import com.brataren.shiguangjiniance.adapter.SimpleBaseBindingAdapter;
import com.brataren.shiguangjiniance.base.ContainerActivity;
import com.brataren.shiguangjiniance.databinding.FragmentMomentAddBinding;
import com.brataren.shiguangjiniance.databinding.FragmentMomentLocationBinding;
import com.brataren.shiguangjiniance.request.LifeCyclerLocationManager;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MomentLocationFragmentTest {

    private static List<?> rows(FragmentMomentLocationBinding binding) {
        // This is the adapter's backing list, read directly so its rows can be cast to Nearby.
        return ((SimpleBaseBindingAdapter<?, ?>) binding.rv.getAdapter()).getList();
    }

    private static String title(FragmentMomentLocationBinding binding, int i) {
        // The cast throws when a row is not a LifeCyclerLocationManager.Nearby.
        return ((LifeCyclerLocationManager.Nearby) rows(binding).get(i)).getTitle();
    }

    /** Feeds the device a fix until the location screen has taken it. */
    private static void fix(ShadowLocationManager shadowLm, FragmentMomentLocationBinding binding, double lat, double lon) {
        // A fresh position with current times is sent each round, until the view model's latitude
        // is within 0.01 degrees of the requested one and the list exists. A single position sent
        // too early may never be taken. 0.01 degrees of latitude is about 1.1 km, which leaves
        // room for the roughly 350 m coordinate shift noted in the first test.
        TestServer.await(() -> {
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(lat);
            fix.setLongitude(lon);
            fix.setAccuracy(5);
            fix.setTime(System.currentTimeMillis());
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowLm.simulateLocation(fix);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return Math.abs(binding.getVm().latitude.get() - lat) < 0.01 && rows(binding) != null;
        });
    }

    /** Clicks 所在位置 on the add screen; returns the location screen's binding. */
    private static FragmentMomentLocationBinding openLocation(ContainerActivity add, FragmentMomentAddBinding addBinding) {
        // The location screen is added to the add screen's fragment manager with its class name as
        // tag. The wait ends once that transaction has run, then the binding is read from its
        // view.
        addBinding.llLocate.performClick();
        TestServer.await(() -> add.getSupportFragmentManager().findFragmentByTag(MomentLocationFragment.class.getName()) != null);
        Fragment top = add.getSupportFragmentManager().findFragmentByTag(MomentLocationFragment.class.getName());
        return DataBindingUtil.getBinding(top.requireView());
    }

    @Test
    public void nearbyPlacesListNearestFirstPageByScrollNarrowByKeywordAndThePickedOneIsPublished() throws Exception {
        String accountId = TestServer.signIn("13911000007");
        ContainerActivity list = MomentScreens.openMoments();
        ContainerActivity add = MomentScreens.openAdd(list);
        FragmentMomentAddBinding addBinding = DataBindingUtil.getBinding(add.getSupportFragmentManager().getFragments().get(0).requireView());

        // With location services off, the click only shows a toast.
        ShadowLocationManager shadowLm = shadowOf((LocationManager) add.getSystemService(Context.LOCATION_SERVICE));
        shadowLm.setLocationEnabled(false);
        addBinding.llLocate.performClick();
        TestServer.idle();
        assertEquals(add.getString(R.string.qingkaiqifuwu), ShadowToast.getTextOfLatestToast());

        // Location and the GPS provider are switched on and both location permissions are granted,
        // so the next click opens the location screen.
        shadowLm.setLocationEnabled(true);
        shadowLm.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(add.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        FragmentMomentLocationBinding far = openLocation(add, addBinding);
        fix(shadowLm, far, 45.0, 90.0);
        // Far from any place, the list holds just two leading rows: the no-location choice and a
        // row with an empty title.
        assertEquals(2, rows(far).size());
        assertEquals("不显示位置", title(far, 0));
        assertEquals("", title(far, 1));
        // The location client drops a fix that far from its last one, so the near fix gets a new screen.
        far.includeTitleBar.btnLeft.performClick();
        TestServer.idle();

        FragmentMomentLocationBinding binding = openLocation(add, addBinding);
        // After the refresh there are 22 rows: the two leading rows, whose second now names the
        // city, plus 20 places nearest first.
        fix(shadowLm, binding, 30.6598, 104.0633);
        // The client moves the GPS fix into AMap's coordinates, about 350 m, onto 天府广场.
        binding.refreshLayout.autoRefresh();
        TestServer.idle();
        assertEquals(22, rows(binding).size());
        assertEquals("成都市", title(binding, 1));
        assertEquals("天府广场", title(binding, 2));
        assertEquals("四川科技馆", title(binding, 3));
        View nearest = MomentScreens.row(binding.rv, 2);
        TextView address = nearest.findViewById(R.id.tv_content);
        assertEquals("青羊区人民南路一段", address.getText().toString());
        // A place's title uses color_text and its address uses color_text_gray.
        assertEquals(ContextCompat.getColor(add, R.color.color_text), ((TextView) nearest.findViewById(R.id.tv_title)).getCurrentTextColor());
        assertEquals(ContextCompat.getColor(add, R.color.color_text_gray), address.getCurrentTextColor());

        // Scrolling to position 20 in a 400-pixel window and laying out again reaches the end of
        // the list. That loads the next page: 22 rows plus 6 more gives 28.
        binding.rv.scrollToPosition(20);
        binding.rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        binding.rv.layout(0, 0, 1080, 400);
        TestServer.idle();
        assertEquals(28, rows(binding).size());
        assertEquals("成都东站", title(binding, 27));

        // A search action with a keyword replaces the list with 3 rows. The matching place sits at
        // position 2, after the two leading rows.
        binding.edtLocation.setText("宽窄巷子");
        binding.edtLocation.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestServer.idle();
        assertEquals(3, rows(binding).size());
        // Clicking a place removes the location screen and copies its title to the add screen.
        MomentScreens.row(binding.rv, 2).performClick();
        TestServer.idle();
        assertTrue(add.getSupportFragmentManager().findFragmentByTag(MomentLocationFragment.class.getName()) == null);
        assertEquals("宽窄巷子", addBinding.tvLocate.getText().toString());

        addBinding.etContent.setText("在成都");
        addBinding.includeTitleBar.btnRight.performClick();
        TestServer.await(add::isFinishing);
        // The published moment carries the picked title as its address.
        assertEquals("宽窄巷子", MomentScreens.serverMoments(accountId).get(0).getAddress());
    }

    @Test
    public void aResumedScreenStartsAgainAtTheFirstPageAndMorePagesKeepTheKeyword() throws Exception {
        TestServer.signIn("13911000011");
        ContainerActivity list = MomentScreens.openMoments();
        MomentScreens.listBinding(list).fab.performClick();
        // The ActivityController is kept so the add screen can be paused and resumed later.
        ActivityController<ContainerActivity> addScreen = Robolectric.buildActivity(ContainerActivity.class, shadowOf(list).getNextStartedActivity()).setup();
        ContainerActivity add = addScreen.get();
        TestServer.idle();
        FragmentMomentAddBinding addBinding = DataBindingUtil.getBinding(add.getSupportFragmentManager().getFragments().get(0).requireView());
        ShadowLocationManager shadowLm = shadowOf((LocationManager) add.getSystemService(Context.LOCATION_SERVICE));
        shadowLm.setLocationEnabled(true);
        shadowLm.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(add.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        FragmentMomentLocationBinding binding = openLocation(add, addBinding);
        fix(shadowLm, binding, 30.6598, 104.0633);
        binding.refreshLayout.autoRefresh();
        TestServer.idle();
        // The list reaches the same 22 and 28 rows as in the first test, so there is a second page
        // to lose on resume.
        assertEquals(22, rows(binding).size());
        scrollTo(binding, 20);
        assertEquals(28, rows(binding).size());

        // The screen goes to the background and comes back; the next fix searches the first page again.
        addScreen.pause().resume();
        // Positions are fed until the list is no longer the 28-row, two-page list. It must then be
        // the 22-row first page again.
        TestServer.await(() -> {
            fix(shadowLm, binding, 30.6598, 104.0633);
            return rows(binding).size() != 28;
        });
        assertEquals(22, rows(binding).size());

        // Scrolling a keyword's places asks for its next page, not for every place's.
        binding.edtLocation.setText("路");
        binding.edtLocation.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestServer.idle();
        // found is the keyword's row count. Scrolling to the top and then two rows short of the
        // end asks for more. The current page of LifeCyclerLocationManager.getInstance() must then
        // read 1, and the row count must stay at found.
        int found = rows(binding).size();
        scrollTo(binding, 0);
        scrollTo(binding, found - 2);
        assertEquals(1, LifeCyclerLocationManager.getInstance().getCurrentPage());
        assertEquals(found, rows(binding).size());
        // The screen's pause stops its location client before the next screen starts one.
        addScreen.pause().stop().destroy();
    }

    private static void scrollTo(FragmentMomentLocationBinding binding, int position) {
        // scrollToPosition only takes effect on the next layout pass, so measure and layout run by
        // hand in the same 1080 by 400 window. Idling then lets any load-more answer arrive.
        binding.rv.scrollToPosition(position);
        binding.rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        binding.rv.layout(0, 0, 1080, 400);
        TestServer.idle();
    }
}
