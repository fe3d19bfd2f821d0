/*
 * Stand-in for the ad SDK, which no registry here serves, and with no ad network behind it: the
 * SDK's initialization. It does nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    public static void initialize(Context context) {
    }
}
