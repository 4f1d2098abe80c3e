/*
 * Robolectric tests drive the Earn activity and read its "Earning" and "Spins" preferences
 * directly to see what it saved. One test opens the app's launcher screen and checks its
 * full-screen window, banner, disabled wheel and starting reward of 500. Another spins the wheel
 * three times and checks the points, toasts and spin date, and a third checks that Back saves the
 * total.
 */
package proxima.makemoney.android;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.WindowManager;

import com.google.android.gms.ads.AdView;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EarnTest {
    Context context = RuntimeEnvironment.getApplication();
    SharedPreferences earning = context.getSharedPreferences("Earning", 0);
    SharedPreferences spins = context.getSharedPreferences("Spins", 0);

    Earn open() throws Exception {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws ClassCastException if the launcher activity is not an Earn.
        Class<? extends Earn> screen = Class.forName(launch.getComponent().getClassName()).asSubclass(Earn.class);
        return Robolectric.buildActivity(screen, launch).setup().get();
    }

    int spin(Earn earn) {
        earn.rotate.performClick();
        // Idling the main looper for nine simulated seconds runs every queued and delayed task, so
        // the spin's posted work finishes before the total is read. The default of 500 applies
        // only while nothing is stored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        return earning.getInt("Total_Earning", 500);
    }

    @Test
    public void launcherOpensTheFullScreenWithTheBannerAndTheWheel() throws Exception {
        Earn earn = open();
        assertNotEquals(0, earn.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        assertNotNull(earn.Video_Name);
        assertTrue(earn.<android.view.ViewGroup>findViewById(R.id.ad_view_container).getChildAt(0) instanceof AdView);
        assertFalse(earn.findViewById(R.id.wheel).isEnabled());
        assertEquals(500, earn.Total_Reward1);
    }

    @Test
    public void aSpinCreditsOneItemThroughTheAdThenAtOnceInALaterMonth() {
        Earn earn = Robolectric.setupActivity(Earn.class);
        Calendar month = Calendar.getInstance();
        SimpleDateFormat date = new SimpleDateFormat("yyyyMMdd");
        int today = Integer.parseInt(date.format(month.getTime()));
        // The first gain is the stored total minus the 500 default, and it must match one of the
        // items in R.array.dummy2.
        int first = spin(earn) - 500;
        assertTrue(Arrays.asList(context.getResources().getStringArray(R.array.dummy2)).contains("" + first));
        assertEquals(first + " Points Added", ShadowToast.getTextOfLatestToast());
        assertEquals(today, spins.getInt("Date_Spin", 0));

        // A second spin on the same day leaves the stored total unchanged.
        assertEquals(500 + first, spin(earn));
        assertEquals("Spin Again Tomorrow", ShadowToast.getTextOfLatestToast());
        assertEquals(today, spins.getInt("Date_Spin", 0));

        month.add(Calendar.MONTH, -1);
        // Writing a date one month earlier, in the same yyyyMMdd integer form, makes the next spin
        // count as a new day.
        spins.edit().putInt("Date_Spin", Integer.parseInt(date.format(month.getTime()))).commit();
        int total = spin(earn);
        // This time the gain is read from earn.points rather than the wheel array.
        assertEquals(500 + first + earn.points, total);
        assertEquals("Points Added Successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backStoresTheTotalAndFinishes() {
        Earn earn = Robolectric.setupActivity(Earn.class);
        earn.Total_Reward1 = 640;
        earn.onBackPressed();
        assertEquals(640, earning.getInt("Total_Earning", 0));
        assertTrue(earn.isFinishing());
    }
}
