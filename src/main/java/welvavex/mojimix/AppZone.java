/*
 * Sends an analytics screen-view hit named by the caller, using the tracker held by the activity's
 * application, which must be a MojiMix instance.
 */
package welvavex.mojimix;

import android.app.Activity;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class AppZone {
    public static void SendScreenHit(Activity act, String name) {
        Tracker tracker = ((MojiMix)act.getApplication()).getTracker();
        tracker.setScreenName(name);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }
}
