/*
 * Checks that the app's SPUtils and the common library's SPUtils read and write one shared store:
 * strings and booleans written through either are read back through the other, and a string never
 * written reads as an empty string rather than null.
 */
package com.brataren.shiguangjiniance.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SPUtilsTest {

    @Test
    public void bothHelpersShareOneStoreAndAbsentStringsAreEmpty() {
        com.kunminx.common.utils.SPUtils common = com.kunminx.common.utils.SPUtils.getInstance();
        assertEquals("", SPUtils.getInstance().getString("NICK_NAME"));
        assertEquals("", common.getString("HEAD_IMG"));

        SPUtils.getInstance().put("BG_DRAWABLE", "vip_3.jpg");
        assertEquals("vip_3.jpg", common.getString("BG_DRAWABLE"));
        common.put("NICK_NAME", "小明");
        assertEquals("小明", SPUtils.getInstance().getString("NICK_NAME"));

        SPUtils.getInstance().put("VIP_STATUS", true);
        assertTrue(common.getBoolean("VIP_STATUS", false));
        // A boolean never written falls back to the default passed in.
        assertFalse(common.getBoolean("IS_FORVER_VIP", false));
    }
}
