package com.brataren.shiguangjiniance.ui.fragment.moment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MomentLocationFragmentTest {

    private static List<?> rows(FragmentMomentLocationBinding binding) {
        return ((SimpleBaseBindingAdapter<?, ?>) binding.rv.getAdapter()).getList();
    }

    @Test
    public void theDevicesLocationLoadsThePlaceListSearchAndRefreshRunAndNoPlaceGoesBack() throws Exception {
        TestServer.signIn("13911000007");
        ContainerActivity list = MomentScreens.openMoments();
        ContainerActivity add = MomentScreens.openAdd(list);
        FragmentMomentAddBinding addBinding = DataBindingUtil.getBinding(add.getSupportFragmentManager().getFragments().get(0).requireView());

        LocationManager lm = (LocationManager) add.getSystemService(Context.LOCATION_SERVICE);
        ShadowLocationManager shadowLm = shadowOf(lm);
        shadowLm.setLocationEnabled(false);
        addBinding.llLocate.performClick();
        TestServer.idle();
        assertEquals(add.getString(R.string.qingkaiqifuwu), ShadowToast.getTextOfLatestToast());

        shadowLm.setLocationEnabled(true);
        shadowLm.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(add.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        addBinding.llLocate.performClick();
        TestServer.await(() -> add.getSupportFragmentManager().findFragmentByTag(MomentLocationFragment.class.getName()) != null);
        Fragment top = add.getSupportFragmentManager().findFragmentByTag(MomentLocationFragment.class.getName());
        FragmentMomentLocationBinding binding = DataBindingUtil.getBinding(top.requireView());

        TestServer.await(() -> {
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(30.2590);
            fix.setLongitude(120.1300);
            fix.setAccuracy(5);
            fix.setTime(System.currentTimeMillis());
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowLm.simulateLocation(fix);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return rows(binding) != null && rows(binding).size() == 2;
        });
        assertEquals(30.259, binding.getVm().latitude.get(), 0.01);
        assertEquals(120.13, binding.getVm().longitude.get(), 0.01);
        assertEquals("不显示位置", ((LifeCyclerLocationManager.Nearby) rows(binding).get(0)).getTitle());
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());

        List<?> shown = rows(binding);
        binding.edtLocation.setText("咖啡");
        assertEquals(View.VISIBLE, binding.ivQuxiao.getVisibility());
        binding.edtLocation.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        TestServer.idle();
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
        assertNotSame(shown, rows(binding));
        assertEquals("不显示位置", ((LifeCyclerLocationManager.Nearby) rows(binding).get(0)).getTitle());

        shown = rows(binding);
        binding.refreshLayout.autoRefresh();
        TestServer.idle();
        assertNotSame(shown, rows(binding));
        binding.ivQuxiao.performClick();
        assertEquals("", binding.edtLocation.getText().toString());
        assertEquals(View.GONE, binding.ivQuxiao.getVisibility());

        View noPlace = MomentScreens.row(binding.rv, 0);
        assertEquals("不显示位置", ((TextView) noPlace.findViewById(R.id.tv_title)).getText().toString());
        noPlace.performClick();
        TestServer.idle();
        assertTrue(add.getSupportFragmentManager().findFragmentByTag(MomentLocationFragment.class.getName()) == null);
        assertEquals(add.getString(R.string.suozaiweizhi), addBinding.tvLocate.getText().toString());
        assertTrue(!add.isFinishing());
    }
}
