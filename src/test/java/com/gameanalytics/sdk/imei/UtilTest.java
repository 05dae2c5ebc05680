package com.gameanalytics.sdk.imei;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // GAImei.enabled is static and the first test sets it false. Restoring it here keeps later
        // tests in the same process from getting {}.
        GAImei.enabled = true;
    }

    /** L3: the ids the telephony manager gives, each list distinct and in slot order; {} when disabled. */
    @Test
    public void imeiJsonHoldsTheTelephonyIds() throws Exception {
        ShadowTelephonyManager tm = shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
        tm.setImei("111");
        tm.setImei(0, "111");
        tm.setImei(1, "222");
        // Slot 2 repeats slot 0's IMEI, so android_imeis must come out as ["111","222"]: the
        // duplicate is dropped and slot order is kept.
        tm.setImei(2, "111");
        tm.setMeid("A1");
        tm.setMeid(0, "A1");
        tm.setDeviceId("D0");
        tm.setDeviceId(0, "D0");

        JSONObject json = Util.getImeiJson(context);
        assertEquals("111", json.getString("android_imei"));
        assertEquals("A1", json.getString("android_meid"));
        assertEquals("D0", json.getString("android_device_id"));
        assertEquals("[\"111\",\"222\"]", json.getJSONArray("android_imeis").toString());
        assertEquals("[\"A1\"]", json.getJSONArray("android_meids").toString());
        assertEquals("[\"D0\"]", json.getJSONArray("android_device_ids").toString());

        // The ids set above are still present, so the {} below comes from the flag alone.
        GAImei.enabled = false;
        assertEquals("{}", Util.getImeiJson(context).toString());
    }

    /** Without READ_PHONE_STATE every read fails and nothing is added. */
    @Test
    public void deniedPermissionGivesNoIds() {
        // The same call, with no ids set, must not throw when the reads are refused.
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setReadPhoneStatePermission(false);
        assertEquals("{}", Util.getImeiJson(context).toString());
    }
}
