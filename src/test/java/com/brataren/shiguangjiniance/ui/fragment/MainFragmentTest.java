/*
 * Checks MainFragment inside ContainerActivity: switching tabs from the bottom bar, and the
 * background image chosen from an asset name or a file path stored in SPUtils. The tabs are child
 * fragments of MainFragment, looked up by their class's simple name as tag. They are shown or
 * hidden rather than replaced, so each keeps its view. The background test changes the stored
 * settings between activity launches. It then fires toggleBgCallback on the app-scoped
 * SharedViewModel to make an open activity reload.
 */
package com.brataren.shiguangjiniance.ui.fragment;

import static com.brataren.shiguangjiniance.TestServer.idle;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.brataren.shiguangjiniance.R;
import com.brataren.shiguangjiniance.TestServer;
import com.brataren.shiguangjiniance.base.App;
import com.brataren.shiguangjiniance.base.ContainerActivity;
import com.brataren.shiguangjiniance.databind.main.SharedViewModel;
import com.brataren.shiguangjiniance.ui.fragment.moment.MomentListFragment;
import com.brataren.shiguangjiniance.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

/** The main screen in its ContainerActivity: the bottom tabs and the background. */
@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest {


    /**
     * Clicks a bottom-bar item and idles the main looper, so anything the click posted, such as a
     * fragment transaction, has run before the caller checks.
     */
    private static void tab(ContainerActivity activity, int layoutId) {
        activity.findViewById(layoutId).performClick();
        idle();
    }

    @Test
    public void tabsSwitchAndKeepTheirPages() {
        TestServer.get();
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class).setup().get();
        idle();
        // MainFragment fills fragment_container, and the home tab is its first child, already
        // selected.
        Fragment main = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(main instanceof MainFragment);
        FragmentManager tabs = main.getChildFragmentManager();
        Fragment home = tabs.findFragmentById(R.id.child_fragment_container);
        assertTrue(home instanceof HomeFragment);
        View homeView = home.getView();
        assertTrue(activity.findViewById(R.id.tv_home).isSelected());

        tab(activity, R.id.ll_moment);
        Fragment moment = tabs.findFragmentByTag(MomentListFragment.class.getSimpleName());
        assertTrue(moment instanceof MomentListFragment);
        assertTrue(moment.isVisible() && home.isHidden());
        assertTrue(activity.findViewById(R.id.tv_moment).isSelected());
        assertFalse(activity.findViewById(R.id.tv_home).isSelected());

        tab(activity, R.id.ll_my);
        Fragment my = tabs.findFragmentByTag(MyFragment.class.getSimpleName());
        assertTrue(my instanceof MyFragment);
        assertTrue(my.isVisible() && moment.isHidden());

        tab(activity, R.id.ll_home);
        // Returning home must give back the same fragment and the same view, and the manager must
        // hold exactly the three tab fragments.
        assertSame(home, tabs.findFragmentByTag(HomeFragment.class.getSimpleName()));
        assertSame(homeView, home.getView());
        assertTrue(home.isVisible() && my.isHidden() && moment.isHidden());
        assertTrue(activity.findViewById(R.id.tv_home).isSelected());
        assertTrue(tabs.getFragments().size() == 3);
    }

    @Test
    public void backgroundShowsTheChosenAssetOrFile() throws Exception {
        TestServer.get();
        // a new user gets the default asset (BG_DRAWABLE seeded by the app)
        ContainerActivity first = Robolectric.buildActivity(ContainerActivity.class).setup().get();
        ImageView bg = first.findViewById(R.id.iv_bg);
        // The default background may load asynchronously, so the test polls for the drawable.
        TestServer.await(() -> bg.getDrawable() != null);

        // no asset and a missing file: nothing is drawn
        SPUtils.getInstance().put("BG_DRAWABLE", "");
        File file = new File(first.getFilesDir(), "custom_bg.png");
        // CUSTOM_BG_PATH points at a file not yet written, so with an empty asset name the new
        // activity draws nothing.
        SPUtils.getInstance().put("CUSTOM_BG_PATH", file.getPath());
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class).setup().get();
        ImageView bg2 = activity.findViewById(R.id.iv_bg);
        idle();
        assertNull(bg2.getDrawable());

        // the file appears and the background is toggled as the background page does
        Bitmap bitmap = Bitmap.createBitmap(4, 8, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Posting to toggleBgCallback makes the open activity reload its background, and the 4x8
        // PNG that now exists is drawn.
        App.getInstance().getAppViewModelProvider(activity).get(SharedViewModel.class).toggleBgCallback.setValue("");
        TestServer.await(() -> bg2.getDrawable() != null);
        assertNotNull(bg2.getDrawable());
    }
}
