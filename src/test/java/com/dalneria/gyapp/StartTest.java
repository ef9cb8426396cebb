/*
 * Checks that the manifest's launcher entry resolves to MainActivity, and that the activity opens
 * on the home fragment with the first tab colored purple_500 under AppTheme.
 */
package com.dalneria.gyapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalneria.gyapp.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends AppTest {
    @Test
    public void launcherOpensMainActivityOnTheHomeTab() {
        // setPackage limits resolution to this app's own activities.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(launcher, 0);
        assertEquals(MainActivity.class.getName(), info.activityInfo.name);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling lets posted fragment transactions finish before isVisible is checked.
        idle();
        assertTrue(activity.homeFragment.isVisible());
        assertEquals(ContextCompat.getColor(activity, R.color.purple_500),
                ((TextView) activity.findViewById(R.id.tab_1_txt)).getCurrentTextColor());
        assertEquals(R.style.AppTheme, (int) shadowOf(activity).callGetThemeResId());
    }
}
