/*
 * Checks that the dashboard activity is declared in the manifest by resolving an explicit intent
 * to it, then starts it and confirms the Dashboard title and its six cards are present.
 */
package com.garnotra.yogaemsapp.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.garnotra.yogaemsapp.R;
import com.garnotra.yogaemsapp.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The dashboard screen, registered in the manifest, opens with its cards. */
@RunWith(RobolectricTestRunner.class)
public class DashBoardActivityTest {

    @Test
    public void dashboardOpens() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(context, DashBoardActivity.class);
        // Resolving first makes an activity missing from the manifest fail here, before the start
        // is tried.
        assertNotNull(context.getPackageManager().resolveActivity(intent, 0));

        DashBoardActivity activity = TestSupport.start(intent);
        assertEquals("Dashboard", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        for (int id : new int[]{R.id.cvBusMaster, R.id.cv2, R.id.cv3, R.id.cv4, R.id.cv5, R.id.cv6}) {
            assertNotNull(activity.findViewById(id));
        }
    }
}
