/*
 * Runs the launcher under Robolectric. The tests cover the first-run consent dialog and its links,
 * agreeing and declining, a second run that skips the dialog with no server, the agreement page's
 * back button, and the update prompt. The helpers search a window's view tree by text: texts
 * collects visible labels, show also prints them, and click finds a view by exact text and clicks
 * it. launch waits for SplashActivity to finish and returns the ContainerActivity intent it
 * started.
 */
package com.brataren.shiguangjiniance.ui;

import static com.brataren.shiguangjiniance.TestServer.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.brataren.shiguangjiniance.R;
import com.brataren.shiguangjiniance.TestServer;
import com.brataren.shiguangjiniance.base.ContainerActivity;
import com.brataren.shiguangjiniance.request.ApiManager;
import com.brataren.shiguangjiniance.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** The launcher: consent dialog, its links, the way into the main screen, the update prompt. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /** The visible texts of a view tree, in layout order. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A hidden view ends the walk for its whole subtree, so the children of a GONE or
        // INVISIBLE group are skipped.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty texts are left out, so the list holds only labels a user could read.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    /** Prints what the user sees on a screen (the start command's output). */
    public static List<String> show(String screen, View root) {
        List<String> texts = texts(root);
        System.out.println("[screen] " + screen + ": " + String.join(" | ", texts));
        return texts;
    }


    static void click(View root, String text) {
        View v = find(root, text);
        assertNotNull("no view shows " + text, v);
        v.performClick();
        idle();
    }

    private static View find(View view, String text) {
        // The search is depth-first and returns the first exact match in child order. Unlike
        // collect, it ignores visibility, so a hidden view can still be found and clicked.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Starts the launcher and waits until it has handed on to the next screen. */
    public static Intent launch() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // await idles the main looper until the splash is finishing, and fails after 10 s.
        TestServer.await(splash::isFinishing);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(ContainerActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void newUserAgreesAndReachesTheMainScreen() {
        TestServer.get();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // With a fresh preferences store, the consent dialog is expected to show during setup.
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        View dialogRoot = consent.getWindow().getDecorView();
        assertTrue(show("consent dialog", dialogRoot).contains("同意"));

        // The links open WebActivity with WEB_TYPE 1 for the user agreement and 2 for the privacy
        // policy. Following them must not finish the splash.
        click(dialogRoot, "《用户协议》");
        Intent web = shadowOf(splash).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("1", web.getStringExtra(WebActivity.WEB_TYPE));
        click(dialogRoot, "《隐私政策》");
        assertEquals("2", shadowOf(splash).getNextStartedActivity().getStringExtra(WebActivity.WEB_TYPE));
        assertFalse(splash.isFinishing());

        click(dialogRoot, "同意");
        // FIRST_DIALOG is expected to be stored as soon as the user agrees, before the splash
        // hands on.
        assertTrue(SPUtils.getInstance().getBoolean("FIRST_DIALOG", false));
        TestServer.await(splash::isFinishing);
        Intent main = shadowOf(splash).getNextStartedActivity();
        // The main screen is started without a FRAGMENT_NAME extra, and it must then show the
        // three tab labels.
        assertNull(main.getStringExtra(ContainerActivity.FRAGMENT_NAME));
        Activity container = Robolectric.buildActivity(ContainerActivity.class, main).setup().get();
        idle();
        List<String> texts = show("main screen", container.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("纪念日", "瞬间", "我的")));
    }

    @Test
    public void agreementPageBackWalksHistoryThenCloses() {
        Intent intent = new Intent().putExtra(WebActivity.WEB_TYPE, "1");
        intent.setClassName("com.brataren.shiguangjiniance", WebActivity.class.getName());
        Activity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        WebView webView = activity.findViewById(R.id.webview);
        assertEquals("file:///android_asset/yhxy.html", shadowOf(webView).getLastLoadedUrl());
        // Entries are pushed by hand so the shadow WebView has pages to go back through. With two
        // entries, the back button goes back once, and the next click finishes the activity.
        shadowOf(webView).pushEntryToHistory("file:///android_asset/yhxy.html");
        // onPageFinished is called by hand. The page client is then expected to call setAppName
        // with the app's name through a javascript: URL.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "file:///android_asset/yhxy.html");
        assertEquals("javascript:setAppName('时光纪念册')", shadowOf(webView).getLastLoadedUrl());
        assertTrue(show("user agreement", activity.getWindow().getDecorView()).contains("用户协议"));
        // a link followed inside the page
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "file:///android_asset/yszc.html");
        assertEquals("file:///android_asset/yszc.html", shadowOf(webView).getLastLoadedUrl());
        shadowOf(webView).pushEntryToHistory("file:///android_asset/yszc.html");
        View back = activity.findViewById(R.id.img_finish);
        back.performClick();
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertFalse(activity.isFinishing());
        back.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void closeLeavesAndASecondRunSkipsTheDialog() throws Exception {
        TestServer.get();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Declining must finish the splash without starting another screen and without storing
        // FIRST_DIALOG.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "不同意");
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(SPUtils.getInstance().getBoolean("FIRST_DIALOG", false));

        // the second run goes in without the dialog, even when the server cannot be reached
        SPUtils.getInstance().put("FIRST_DIALOG", true);
        // The last dialog is kept so the check below can show that no new dialog opened.
        Dialog before = ShadowDialog.getLatestDialog();
        int closedPort;
        // Binding port 0 and then closing the socket gives a port with no listener, so calls to
        // that base URL fail to connect.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty(ApiManager.API_URL_PROPERTY, "http://127.0.0.1:" + closedPort);
        try {
            launch();
        } finally {
            // get() points the base URL back at TestServer's server even when launch fails.
            TestServer.get();
        }
        assertTrue(ShadowDialog.getLatestDialog() == before);
        assertEquals("", SPUtils.getInstance().getString("version"));
    }

    @Test
    public void newerServerVersionShowsTheUpdatePrompt() {
        // 1.0.2 is above the 1.0.1 that the server otherwise offers and that the settings screen
        // shows as the version, so the prompt is expected.
        Activity container = startWhileServerOffers("1.0.2");
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        View root = prompt.getWindow().getDecorView();
        assertTrue(show("update prompt", root).contains("版本号：1.0.2"));
        // The OK button starts an ACTION_VIEW intent and leaves the prompt open. Only the close
        // button dismisses it, after which upVersion holds the offered version.
        root.findViewById(R.id.btn_ok).performClick();
        Intent market = shadowOf(container).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        root.findViewById(R.id.img_close).performClick();
        idle();
        assertFalse(prompt.isShowing());
        assertEquals("1.0.2", SPUtils.getInstance().getString("upVersion"));
    }

    @Test
    public void serverVersionWithASuffixOpensTheMainScreenWithoutAPrompt() {
        // A version with a suffix is expected to raise no prompt. A null latest dialog also shows
        // that the consent dialog was skipped.
        Activity container = startWhileServerOffers("1.0.2-beta");
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(texts(container.getWindow().getDecorView()).containsAll(List.of("纪念日", "瞬间", "我的")));
    }

    /** A returning user's start while the server offers the given version; the main screen's activity. */
    private Activity startWhileServerOffers(String version) {
        StubServer server = TestServer.get();
        // The offer is set back to 1.0.1 in finally, because the server is one static instance
        // that later tests share.
        server.offerVersion(version);
        try {
            SPUtils.getInstance().put("FIRST_DIALOG", true);
            Activity container = Robolectric.buildActivity(ContainerActivity.class, launch()).setup().get();
            idle();
            return container;
        } finally {
            server.offerVersion("1.0.1");
        }
    }
}
