/*
 * Robolectric helpers that drive the moments tab through the real activities and fragments, and
 * read and write moments through the app's AuthApi. openMoments builds the main screen and
 * switches to the moments tab. list and listBinding reach the moment list inside MainFragment's
 * child fragments, and openAdd follows its add button into the activity that button starts.
 * serverMoments and seedMoment make synchronous backend calls, row and findText locate views for
 * assertions, and answeringServer sets the API URL property to a local server that always gives
 * one fixed reply.
 */
package com.brataren.shiguangjiniance.ui.fragment.moment;

import static com.brataren.shiguangjiniance.TestServer.idle;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.brataren.shiguangjiniance.base.ContainerActivity;
import com.brataren.shiguangjiniance.bean.MomentResponse;
import com.brataren.shiguangjiniance.databinding.FragmentMainBinding;
import com.brataren.shiguangjiniance.databinding.FragmentMomentListBinding;
import com.brataren.shiguangjiniance.request.ApiManager;
import com.brataren.shiguangjiniance.request.AuthApi;
import com.brataren.shiguangjiniance.request.ConfigKeys;
import com.brataren.shiguangjiniance.ui.fragment.MainFragment;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** Opens the moments tab as the app does and seeds moments through the app's own AuthApi. */
public final class MomentScreens {

    private MomentScreens() {
    }

    /** The main page in its ContainerActivity with the moments tab clicked. */
    public static ContainerActivity openMoments() {
        // setup() takes the activity through create, start and resume; the empty Intent names no
        // fragment, and the code then treats the first fragment as a MainFragment.
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class, new Intent()).setup().get();
        // idle() is called after setup and again after the click so the screen has settled before
        // fragments and bindings are read.
        idle();
        MainFragment main = (MainFragment) activity.getSupportFragmentManager().getFragments().get(0);
        FragmentMainBinding mainBinding = DataBindingUtil.getBinding(main.requireView());
        // list() and listBinding() are meant for the activity returned here, after this click has
        // selected the moments tab.
        mainBinding.llMoment.performClick();
        idle();
        return activity;
    }

    /** Clicks the list's add button; the add screen opens in a new ContainerActivity. */
    public static ContainerActivity openAdd(ContainerActivity list) {
        listBinding(list).fab.performClick();
        // Robolectric records started activities instead of launching them, so the intent the fab
        // fired is taken from the shadow and a second ContainerActivity is built from it;
        // getNextStartedActivity removes that intent from the queue, so a second call without
        // another click will not see it.
        ContainerActivity add = Robolectric.buildActivity(ContainerActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        idle();
        return add;
    }

    public static List<MomentResponse.ResultDTO> serverMoments(String accountId) {
        try {
            // execute() runs the call synchronously on the test thread; the body is parsed as
            // MomentResponse, and only its result list is returned.
            String body = ApiManager.getInstance().create(AuthApi.class).getMomentList(accountId).execute().body().string();
            return new Gson().fromJson(body, MomentResponse.class).getResult();
        } catch (IOException e) {
            // The IOException is rethrown unchecked so tests can call this without a throws
            // clause.
            throw new RuntimeException(e);
        }
    }

    public static MomentListFragment list(ContainerActivity activity) {
        MainFragment main = (MainFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // The list is looked up by the tag at index 1 of NAV_FRAGMENTS_NAME in MainFragment's
        // child manager, so the activity should come from openMoments.
        return (MomentListFragment) main.getChildFragmentManager().findFragmentByTag(ConfigKeys.NAV_FRAGMENTS_NAME[1]);
    }

    public static FragmentMomentListBinding listBinding(ContainerActivity activity) {
        return DataBindingUtil.getBinding(list(activity).requireView());
    }

    /** The row view at position, laid out. */
    public static View row(RecyclerView rv, int position) {
        // Measuring at exactly 1080 by 8000 pixels and then laying out lets the RecyclerView
        // create holders without a real window. Only positions whose rows fit in those 8000 pixels
        // get a holder; for any other position findViewHolderForAdapterPosition returns null and
        // this method throws.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 8000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The view showing text in any window (activities, dialogs, popups), or null. */
    public static View findText(String text) {
        // WindowManagerGlobal keeps the root view of every window added in the process, so reading
        // its private mViews list also reaches dialog and popup windows, not only the activity's
        // content.
        Object global = ReflectionHelpers.callStaticMethod(WindowManagerGlobal.class, "getInstance");
        List<View> roots = ReflectionHelpers.getField(global, "mViews");
        // Roots are searched from the last one added back to the first, so a dialog or popup on
        // top of an activity is matched before any text behind it.
        for (int i = roots.size() - 1; i >= 0; i--) {
            View found = findText(roots.get(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View findText(View view, String text) {
        // A match needs the exact text, compared with contentEquals so styled CharSequence text
        // still matches, and isShown(), which is false when this view or any ancestor is not
        // visible, so hidden copies of the same text are skipped.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            // The search is depth-first in child order, and the first matching descendant is
            // returned.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }


    /** A small PNG in the app's cache dir, as the album would hand it over. */
    public static File image(String name, int color) throws Exception {
        // 60 by 40 pixels filled with one colour keeps the file small; the quality value has no
        // effect on lossless PNG.
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        // Any file with the same name already in the cache dir is overwritten.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Uploads a picture and adds a moment with it, as MomentAddFragment sends them; returns the picture's URL. */
    public static String seedMoment(String accountId, String content, String recordTime, String address, boolean withPicture) throws Exception {
        AuthApi api = ApiManager.getInstance().create(AuthApi.class);
        String pic = "";
        if (withPicture) {
            // nanoTime in the name gives each seeded picture its own file.
            File file = image("seed" + System.nanoTime() + ".png", Color.RED);
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file));
            // The URL is read from data.lookUrl in the upload reply. Without a picture, pic stays
            // an empty string and the moment is added with it.
            pic = JsonParser.parseString(api.momentUploadImg(accountId, part).execute().body().string())
                    .getAsJsonObject().getAsJsonObject("data").get("lookUrl").getAsString();
        }
        JsonObject o = new JsonObject();
        o.addProperty("content", content);
        o.addProperty("pic", pic);
        o.addProperty("address", address);
        o.addProperty("recordTime", recordTime);
        // The add call's reply is not read; the return value is only the picture URL, which is
        // empty when no picture was sent.
        api.addMomentInfo(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), o.toString()), accountId).execute();
        return pic;
    }

    /** A local server that answers every request with status and the JSON body, for answers the stand-in never gives, and points the app at
     * it; stop it and call TestServer.get() after. */
    public static HttpServer answeringServer(int status, String json) throws IOException {
        // Port 0 lets the OS choose a free port on the loopback address, and a backlog of 0 means
        // the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = json.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            // A length of -1 tells the server there is no body, so an empty json string gives a
            // reply with headers only; otherwise the exact UTF-8 byte length is sent.
            exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // The URL is built from the port that was actually bound.
        System.setProperty(ApiManager.API_URL_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
        return server;
    }
}
