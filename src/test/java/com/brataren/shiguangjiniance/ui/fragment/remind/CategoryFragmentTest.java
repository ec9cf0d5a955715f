/*
 * Robolectric tests of the reminder category screens, driven through the RemindFlow helpers and
 * the test server. Each test signs in with a different mobile number, opens home, waits for four
 * categories in the shared view model and clicks the title bar to reach the category list. From
 * there the tests add categories on a second screen and delete them through a confirm dialog. They
 * check toasts, the adapter count, the server's list and the saved CATEGORY preference. The last
 * test also points the API at a closed port to check that the wait dialog closes when a request
 * fails.
 */
package com.brataren.shiguangjiniance.ui.fragment.remind;

import static com.brataren.shiguangjiniance.ui.fragment.RemindFlow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.brataren.shiguangjiniance.R;
import com.brataren.shiguangjiniance.TestServer;
import com.brataren.shiguangjiniance.base.ContainerActivity;
import com.brataren.shiguangjiniance.databinding.AdapterCategoryBinding;
import com.brataren.shiguangjiniance.databinding.FragmentCategoryAddBinding;
import com.brataren.shiguangjiniance.databinding.FragmentCategoryBinding;
import com.brataren.shiguangjiniance.databinding.FragmentHomeBinding;
import com.brataren.shiguangjiniance.request.ApiHelper;
import com.brataren.shiguangjiniance.request.ApiManager;
import com.brataren.shiguangjiniance.ui.LoginActivityNew;
import com.brataren.shiguangjiniance.utils.SPUtils;

import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CategoryFragmentTest {

    /**
     * Waiting for four categories first means the list screen opens with them already loaded, so
     * every later count starts from 4.
     */
    private static FragmentCategoryBinding openCategories(String mobile) throws Exception {
        TestServer.signIn(mobile);
        ContainerActivity main = home();
        FragmentHomeBinding home = page(main);
        TestServer.await(() -> shared(main).getCategoryList().size() == 4);
        click(home.includeTitleBar.llTitle);
        return page(next());
    }

    @Test
    public void addingACategoryRefusesEmptyAndExistingNames() throws Exception {
        FragmentCategoryBinding categories = openCategories("13900090031");
        click(categories.includeTitleBar.btnRight);
        ContainerActivity adder = next();
        FragmentCategoryAddBinding add = page(adder);
        // Pressing sure with an empty title, and then with a name that already exists, each
        // produces a refusal toast; only the third, new name finishes the add activity.
        click(add.btnSure);
        assertEquals("请输入分类名称", ShadowToast.getTextOfLatestToast());
        add.etTitle.setText("生日");
        click(add.btnSure);
        assertEquals("分类已经存在", ShadowToast.getTextOfLatestToast());
        add.etTitle.setText("旅行");
        click(add.btnSure);
        TestServer.await(adder::isFinishing);
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());
        assertTrue(serverCategories(SPUtils.getInstance().getString("ACCOUNT_ID")).contains("旅行"));
        // The new category is appended after the existing four: the count becomes 5, and the new
        // name is at index 4.
        assertEquals(5, categories.rv.getAdapter().getItemCount());
        assertEquals("旅行", ((AdapterCategoryBinding) row(categories.rv, 4)).tvCategory.getText().toString());
    }

    @Test
    public void deletingProtectsTheDefaultsAndTheChosenOneFallsBack() throws Exception {
        FragmentCategoryBinding categories = openCategories("13900090032");
        String accountId = SPUtils.getInstance().getString("ACCOUNT_ID");
        // Row 2 is one of the default categories, so its delete button is refused with a toast.
        click(((AdapterCategoryBinding) row(categories.rv, 2)).btnDelete);
        assertEquals("默认分类不能删除", ShadowToast.getTextOfLatestToast());

        click(categories.includeTitleBar.btnRight);
        FragmentCategoryAddBinding add = page(next());
        add.etTitle.setText("健身");
        click(add.btnSure);
        TestServer.await(() -> categories.rv.getAdapter().getItemCount() == 5);
        // Clicking the row body stores this category's name under CATEGORY; deleting the chosen
        // category must then reset CATEGORY to the value checked at the end.
        click(((AdapterCategoryBinding) row(categories.rv, 4)).clHistory);
        assertEquals("健身", SPUtils.getInstance().getString("CATEGORY"));
        click(((AdapterCategoryBinding) row(categories.rv, 4)).btnDelete);
        // Deletion goes ahead only after the agree button in the dialog is pressed.
        click(dialog().findViewById(R.id.tv_agree));
        TestServer.await(() -> categories.rv.getAdapter().getItemCount() == 4);
        assertFalse(serverCategories(accountId).contains("健身"));
        assertEquals("全部", SPUtils.getInstance().getString("CATEGORY"));
    }

    @Test
    public void aRecreatedCategoryViewListsANewCategoryOnce() throws Exception {
        FragmentCategoryBinding first = openCategories("13900090033");
        ContainerActivity screen = (ContainerActivity) first.getRoot().getContext();
        FragmentManager fm = screen.getSupportFragmentManager();
        Fragment page = fm.getFragments().get(0);
        // Detaching and then attaching with commitNow destroys and recreates the fragment's view
        // on the same instance, so a fresh binding is read afterwards. The later checks for 5 in
        // both the shared list and the adapter catch the new category being listed twice.
        fm.beginTransaction().detach(page).commitNow();
        fm.beginTransaction().attach(page).commitNow();
        FragmentCategoryBinding categories = page(screen);

        click(categories.includeTitleBar.btnRight);
        ContainerActivity adder = next();
        FragmentCategoryAddBinding add = page(adder);
        add.etTitle.setText("露营");
        click(add.btnSure);
        TestServer.await(adder::isFinishing);
        assertEquals(5, shared(screen).getCategoryList().size());
        assertEquals(5, categories.rv.getAdapter().getItemCount());
    }

    @Test
    public void theWaitBoxClosesWhenAnAddOrDeleteCannotGoThrough() throws Exception {
        FragmentCategoryBinding categories = openCategories("13900090034");
        click(categories.includeTitleBar.btnRight);
        FragmentCategoryAddBinding add = page(next());
        add.etTitle.setText("读书");
        click(add.btnSure);
        TestServer.await(() -> categories.rv.getAdapter().getItemCount() == 5);

        int closedPort;
        // Binding port 0 and closing the socket at once leaves a local port with nothing
        // listening, so API calls sent there fail to connect.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty(ApiManager.API_URL_PROPERTY, "http://127.0.0.1:" + closedPort);
        try {
            // Toasts are cleared so that the await only sees the toast caused by the failed
            // request.
            ShadowToast.reset();
            click(((AdapterCategoryBinding) row(categories.rv, 4)).btnDelete);
            click(dialog().findViewById(R.id.tv_agree));
            // The dialog shown right after agreeing is the wait box. Once the failure toast
            // appears, it must be closed and the row must still be listed (count 5).
            Dialog deleteWait = dialog();
            TestServer.await(() -> ShadowToast.shownToastCount() > 0);
            assertFalse(deleteWait.isShowing());
            assertEquals(5, categories.rv.getAdapter().getItemCount());

            ShadowToast.reset();
            click(categories.includeTitleBar.btnRight);
            FragmentCategoryAddBinding again = page(next());
            again.etTitle.setText("摄影");
            click(again.btnSure);
            Dialog addWait = dialog();
            TestServer.await(() -> ShadowToast.shownToastCount() > 0);
            assertFalse(addWait.isShowing());
        } finally {
            // This sits in finally so it runs even when an assertion above fails.
            TestServer.get();
        }

        // After cleanUser, the delete confirmation leaves no dialog showing, and the next started
        // activity is LoginActivityNew.
        ApiHelper.cleanUser();
        click(((AdapterCategoryBinding) row(categories.rv, 4)).btnDelete);
        click(dialog().findViewById(R.id.tv_agree));
        assertFalse(dialog().isShowing());
        assertEquals(LoginActivityNew.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
