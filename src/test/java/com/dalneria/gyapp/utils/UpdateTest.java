/*
 * Tests the update flow. MainActivity asks for permissions at start, then offers the app settings
 * or runs an update check. AboutActivity shows the newest version, downloads the package into
 * external files and starts its install. The check and the download end on background threads, so
 * waitFor polls a condition with idle() between tries. accept presses the positive button of the
 * latest update dialog and returns the progress dialog. BackendServer supplies the version and the
 * package bytes, and can be stopped to make a download fail.
 */
package com.dalneria.gyapp.utils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dalneria.gyapp.AppTest;
import com.dalneria.gyapp.R;
import com.dalneria.gyapp.main.AboutActivity;
import com.dalneria.gyapp.main.MainActivity;
import com.dalneria.gyapp.main.PrivacyPolicyActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

public class UpdateTest extends AppTest {
    /** CheckUpdate and the download answer from background threads. */
    private static void waitFor(BooleanSupplier c) throws InterruptedException {
        // Polls every 20 ms for at most 30 s; the final assert fails the test if the condition
        // never held.
        for (long end = System.currentTimeMillis() + 30000; !c.getAsBoolean() && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(c.getAsBoolean());
    }

    private static String text(AboutActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The update dialog of the last check: accepts it and returns the progress dialog. */
    private static ProgressDialog accept() throws InterruptedException {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The click must have replaced the latest dialog with a ProgressDialog, or this cast
        // fails.
        return (ProgressDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void startAsksPermissionsThenChecksOrOffersSettings() throws Exception {
        app.getSharedPreferences("userInfo", 0).edit().putString("agreePrivacyPolicy", "1").commit();
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity.PermissionsRequest r = shadowOf(m).getLastRequestedPermission();
        // The result callback below must be called with this same request code.
        assertEquals(100, r.requestCode);
        shadowOf(m).getNextStartedActivity(); // the permission request itself

        // One denied entry (-1 is PERMISSION_DENIED, 0 is GRANTED) opens a prompt whose positive
        // button starts the app details settings for this package.
        m.onRequestPermissionsResult(100, r.requestedPermissions, new int[]{0, -1, 0, 0});
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("提示信息", ((TextView) d.findViewById(R.id.alertTitle)).getText().toString());
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent settings = shadowOf(m).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.dalneria.gyapp", settings.getDataString());

        // All four granted: the update check runs and, with no newer version on the backend, shows
        // one toast.
        m.onRequestPermissionsResult(100, r.requestedPermissions, new int[]{0, 0, 0, 0});
        waitFor(() -> ShadowToast.shownToastCount() == 1);
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());

        // Granted up front: no request is made and the check runs straight away, giving the second
        // toast.
        shadowOf(app).grantPermissions(r.requestedPermissions);
        MainActivity granted = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(shadowOf(granted).getLastRequestedPermission());
        waitFor(() -> ShadowToast.shownToastCount() == 2);
    }

    @Test
    public void aboutOffersNewerVersionAndInstallsIt() throws Exception {
        backend.setNewestVersion("1.0.1");
        AboutActivity a;
        synchronized (backend) { // the backend answers once this block ends: the screen opens without waiting
            a = Robolectric.buildActivity(AboutActivity.class).setup().get();
            assertEquals("", text(a, R.id.tvNewVersion));
        }
        assertEquals("1.0.0", text(a, R.id.tvVersion));
        waitFor(() -> text(a, R.id.tvNewVersion).equals("1.0.1"));
        a.findViewById(R.id.llPrivacyPolicy).performClick();
        assertEquals(PrivacyPolicyActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        a.findViewById(R.id.llVersionCheck).performClick();
        ProgressDialog p = accept();
        // The download has ended once the install intent is started.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals("application/vnd.android.package-archive", i.getType());
        // Read access is granted on a content URI from the app's file provider, pointing at
        // app-release.apk in external files.
        assertTrue((i.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals("content://com.dalneria.gyapp.fileProvider/external_files/app-release.apk", i.getDataString());
        // The saved file matches the backend's bytes, the progress reached 100 and the dialog
        // closed.
        assertArrayEquals(backend.apk(), Files.readAllBytes(new File(a.getExternalFilesDir(null), "app-release.apk").toPath()));
        assertEquals(100, p.getProgress());
        assertFalse(p.isShowing());
    }

    @Test
    public void noUpdateForSameVersionOrUnreadableMetadataAndFailedDownload() throws Exception {
        AboutActivity a = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // With no newer version set on the backend, the label ends on the no-update text and a
        // manual check only toasts.
        waitFor(() -> text(a, R.id.tvNewVersion).equals("无更新"));
        a.findViewById(R.id.llVersionCheck).performClick();
        waitFor(() -> ShadowToast.shownToastCount() == 1);
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        backend.setNewestVersion("1.0.1");
        a.findViewById(R.id.llVersionCheck).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        backend.stop(); // gone before the download
        // A new instance takes the field for the rest of the test; the download still fails, so it
        // is not served by the new one.
        backend = new BackendServer().start();
        ProgressDialog p = accept();
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("下载失败", ShadowToast.getTextOfLatestToast());
        assertFalse(p.isShowing());
        assertNull(shadowOf(a).getNextStartedActivity());

        // A new About screen against the restarted backend also ends on the no-update label.
        AboutActivity offline = Robolectric.buildActivity(AboutActivity.class).setup().get();
        waitFor(() -> text(offline, R.id.tvNewVersion).equals("无更新"));
    }
}
