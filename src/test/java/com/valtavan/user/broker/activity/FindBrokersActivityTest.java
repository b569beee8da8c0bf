/*
 * Checks the broker list's call flow under Robolectric. The activity loads its list from the local
 * BackendServer, the first broker row's phone icon opens a dialog, and that dialog's call button
 * requests CALL_PHONE. Robolectric only records permission requests, so the test grants the
 * permission on the application shadow and calls onRequestPermissionsResult itself. The next
 * started intent must then be an ACTION_CALL.
 */
package com.valtavan.user.broker.activity;

import static com.android.qfangpalm.TestScreens.await;
import static com.android.qfangpalm.TestScreens.find;
import static com.android.qfangpalm.TestScreens.idle;
import static com.android.qfangpalm.TestScreens.next;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.ListView;

import com.android.qfangpalm.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.BackendServer;

/** 找经纪人 (/broker2/list): a broker of stubs/server/data.json is called once the user grants the phone permission. */
@RunWith(RobolectricTestRunner.class)
public class FindBrokersActivityTest {
    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new BackendServer();
        server.start(0);
        System.setProperty("app.baseUrl", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void aBrokerIsCalledOnceThePhonePermissionIsGranted() {
        FindBrokersActivity activity = Robolectric.buildActivity(FindBrokersActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.lv_smoothlist);
        // The adapter count includes headers and footers, so the list only holds a broker once it
        // exceeds their sum; position getHeaderViewsCount() is then the first broker.
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
        // getView with a null convertView builds a fresh row for that position, and its phone icon
        // is clicked directly, not through a row shown on screen.
        list.getAdapter().getView(list.getHeaderViewsCount(), null, list).findViewById(R.id.iv_phone).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Runs pending work so the dialog's views exist before its button is found by text.
        idle();
        find(dialog.getWindow().getDecorView(), "拨打").performClick();
        // the system asks; the user allows
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.CALL_PHONE, asked[0]);
        // The grant comes first, so a later permission check succeeds; the same request code and
        // permission names are then passed back, as the system would.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode, asked,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(Intent.ACTION_CALL, next().getAction());
    }
}
