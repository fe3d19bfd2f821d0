package welvavex.mojimix;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

/**
 * The application: holds the analytics tracker that AppZone sends screen hits through.
 */
public class MojiMix extends Application {

    private Tracker mTracker;

    /**
     * Sets up the tracker once; MainActivity calls this each time it is created.
     */
    public synchronized void initialize() {
        if (mTracker == null) {
            mTracker = GoogleAnalytics.getInstance(this).newTracker(getString(R.string.ga_tracking_id));
        }
    }

    public synchronized Tracker getTracker() {
        return mTracker;
    }
}
