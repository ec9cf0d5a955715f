/*
 * Passes raw response texts through AResultResponseBodyConverter and checks the XResult it builds.
 * The cases are object and list results kept as JSON text for convertObj and converList, success
 * given as a boolean or as the string "true", a server error with its code and message, and a body
 * that is not JSON at all.
 */
package com.brataren.shiguangjiniance.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.brataren.shiguangjiniance.bean.NotifiBean;
import com.brataren.shiguangjiniance.bean.XResult;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AResultResponseBodyConverterTest {

    private XResult convert(String body) throws Exception {
        // Wraps the text in an okhttp ResponseBody with the application/json type, which is the
        // form a Retrofit call passes to a response converter.
        return new AResultResponseBodyConverter().convert(ResponseBody.create(MediaType.get("application/json"), body));
    }

    @Test
    public void objectAndListResultsKeepTheirJsonTextForTheCallersToParse() throws Exception {
        XResult one = convert("{\"success\":true,\"result\":{\"notifyTime\":\"08:30\"}}");
        assertTrue(one.isSuccess());
        assertEquals("08:30", one.convertObj(NotifiBean.class).getNotifyTime());

        // Here success arrives as the string "true", and it must still read as true.
        XResult list = convert("{\"success\":\"true\",\"result\":[{\"notifyTime\":\"09:00\"},{\"notifyTime\":\"10:00\"}]}");
        assertTrue(list.success);
        List<NotifiBean> beans = list.converList(new TypeToken<List<NotifiBean>>() { }.getType());
        assertEquals("10:00", beans.get(1).getNotifyTime());
    }

    @Test
    public void errorsAndBrokenBodiesAreNotSuccess() throws Exception {
        XResult error = convert("{\"success\":false,\"errorCode\":\"9991\",\"errorMsg\":\"登录失效\"}");
        assertFalse(error.success);
        assertEquals("9991", error.errorCode);
        assertEquals("登录失效", error.errorMsg);
        // A response with no result field is expected to give the empty string, not null.
        assertEquals("", error.result);

        // The HTML body must not throw. It is expected to give success false, an empty errorCode
        // and a null object from convertObj.
        XResult broken = convert("<html>502</html>");
        assertFalse(broken.success);
        assertEquals("", broken.errorCode);
        assertNull(broken.convertObj(NotifiBean.class));
    }
}
