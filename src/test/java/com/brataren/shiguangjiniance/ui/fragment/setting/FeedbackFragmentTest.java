/*
 * Drives the feedback screen against the stub server: an empty submission is refused with a toast
 * and leaves the screen open, while text plus a chosen type closes the screen with a thanks toast
 * and reaches the server exactly once with that content and type.
 */
package com.brataren.shiguangjiniance.ui.fragment.setting;

import static com.brataren.shiguangjiniance.TestServer.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.databinding.DataBindingUtil;

import com.brataren.shiguangjiniance.TestServer;
import com.brataren.shiguangjiniance.base.ContainerActivity;
import com.brataren.shiguangjiniance.databinding.FragmentFeedbackBinding;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FeedbackFragmentTest {


    @Test
    public void feedbackWithTextReachesTheServerWithItsTypeAndEmptyTextIsRefused() throws Exception {
        StubServer server = TestServer.get();
        String accountId = TestServer.signIn("13800001202");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class);
        intent.putExtra(ContainerActivity.FRAGMENT_NAME, FeedbackFragment.class.getName());
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
        idle();
        // ContainerActivity is told which fragment to host by the intent extra, and the fragment
        // is found under that same class name as its tag; its binding is read from the already
        // created root view.
        FeedbackFragment f = (FeedbackFragment) activity.getSupportFragmentManager().findFragmentByTag(FeedbackFragment.class.getName());
        FragmentFeedbackBinding b = DataBindingUtil.getBinding(f.requireView());

        b.btnSubmit.performClick();
        idle();
        assertEquals("请输入内容后再提交", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // The third type row (adapter position 2) is the one whose type the server later records
        // as ORDER; the selection shows as the selected state of that row's cl_item view.
        b.rv.findViewHolderForAdapterPosition(2).itemView.performClick();
        idle();
        assertTrue(b.rv.findViewHolderForAdapterPosition(2).itemView.findViewById(com.brataren.shiguangjiniance.R.id.cl_item).isSelected());
        b.etContent.setText("订单页打不开");
        b.btnSubmit.performClick();
        // Submission is not finished when the click returns, so the test waits for the screen to
        // finish before reading the toast and the server's list.
        TestServer.await(activity::isFinishing);
        assertEquals("我们已收到您的反馈，感谢支持", ShadowToast.getTextOfLatestToast());
        // Only this account's entries are counted, so the one-entry check does not depend on
        // anything else the server holds.
        List<JsonObject> mine = server.feedbacks().stream()
                .filter(o -> o.has("accountId") && accountId.equals(o.get("accountId").getAsString()))
                .collect(Collectors.toList());
        assertEquals(1, mine.size());
        assertEquals("订单页打不开", mine.get(0).get("content").getAsString());
        assertEquals("ORDER", mine.get(0).get("type").getAsString());
    }
}
