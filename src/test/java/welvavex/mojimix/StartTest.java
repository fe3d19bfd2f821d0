/*
 * Covers the start of the app and its analytics: the splash must start MainActivity only after
 * three seconds of main looper time and finish itself, and the intent it sends must open on the
 * shapes group with 42 thumbnails. The screen hit goes through the application's tracker, which
 * logs each hit under "Analytics", so the test reads the log to see what was sent.
 */
package welvavex.mojimix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/** The start: the launcher's splash, then the main screen; and the screen hit. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashOpensMainActivityWithTheShapesGroup() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(null, shadowOf(splash).getNextStartedActivity());

        // Advancing the paused main looper's clock runs any work posted with a delay up to three
        // seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue("the splash leaves the back stack", splash.isFinishing());

        // Building MainActivity from the splash's own intent lets anything the intent carries
        // reach it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertTrue(((RadioButton) main.findViewById(R.id.shapesRadioButton)).isChecked());
        RecyclerView grid = main.findViewById(R.id.my_recycler_view);
        assertEquals(42, grid.getAdapter().getItemCount());
    }

    @Test
    public void screenHitIsSentThroughTheApplicationsTracker() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clearing drops log lines from setup, so the single entry counted below is the hit this
        // call sends.
        ShadowLog.clear();

        AppZone.SendScreenHit(main, "Main screen");

        assertEquals(1, ShadowLog.getLogsForTag("Analytics").size());
        String hit = ShadowLog.getLogsForTag("Analytics").get(0).msg;
        // "&cd" holds the screen name and "&t" the hit type, both written into the logged map
        // text; the full text is the failure message.
        assertTrue(hit, hit.contains("&cd=Main screen") && hit.contains("&t=screenview"));
    }
}
