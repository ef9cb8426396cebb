/*
 * Checks the first-start privacy consent of MainActivity. On first start it shows a dialog holding
 * the text of the privacy.txt asset, and the dialog's link opens PrivacyPolicyActivity with that
 * same text. Disagreeing finishes the activity and writes no "agreePrivacyPolicy" key to the
 * "userInfo" preferences. Agreeing stores "1" and closes the dialog, so a later start shows none.
 * Each start depends on what the step before left in the preferences, so the steps must run in
 * this order.
 */
package com.dalneria.gyapp.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalneria.gyapp.AppTest;
import com.dalneria.gyapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public class PrivacyTest extends AppTest {
    /**
     * Collects every view under root whose displayed text contains text; the list is empty when
     * nothing matches, so a caller's get(0) then throws.
     */
    private static ArrayList<View> find(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found;
    }

    @Test
    public void firstStartAsksConsentUntilAgreed() throws Exception {
        String policy;
        try (InputStream in = app.getAssets().open("privacy.txt")) {
            // Both the asset and the shown text are trimmed, so trailing newlines or spaces on
            // either side don't break the equality checks below.
            policy = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
        }
        SharedPreferences sp = app.getSharedPreferences("userInfo", 0);

        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The latest dialog is the consent dialog that setup() showed for this first start.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals(policy, ((TextView) d.findViewById(R.id.tv_content)).getText().toString().trim());
        // the policy link opens the policy screen, which shows the same text
        find(d.getWindow().getDecorView(), app.getString(R.string.privacy_read_full)).get(0).performClick();
        Intent open = shadowOf(first).getNextStartedActivity();
        assertEquals(PrivacyPolicyActivity.class.getName(), open.getComponent().getClassName());
        PrivacyPolicyActivity p = Robolectric.buildActivity(PrivacyPolicyActivity.class, open).setup().get();
        // Searching by a 20-character prefix finds the view because text matching works on
        // substrings; the policy must be at least 20 characters long or substring throws.
        ArrayList<View> shown = find(p.getWindow().getDecorView(), policy.substring(0, 20));
        assertEquals(policy, ((TextView) shown.get(0)).getText().toString().trim());
        // disagree closes and stores nothing
        ((ViewGroup) d.findViewById(R.id.ll_btn_bottom)).getChildAt(0).performClick();
        assertTrue(first.isFinishing());
        assertFalse(sp.contains("agreePrivacyPolicy"));

        Robolectric.buildActivity(MainActivity.class).setup();
        Dialog again = ShadowDialog.getLatestDialog();
        // Nothing was stored by disagreeing, so a new MainActivity builds and shows a new dialog.
        assertNotSame(d, again);
        again.findViewById(R.id.btn_agree).performClick();
        assertEquals("1", sp.getString("agreePrivacyPolicy", null));
        assertFalse(again.isShowing());

        Robolectric.buildActivity(MainActivity.class).setup();
        // With "1" stored, the third start shows no dialog, so the latest dialog is still the one
        // from the second start.
        assertSame(again, ShadowDialog.getLatestDialog());
    }
}
