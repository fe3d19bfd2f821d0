/*
 * Stand-in for the ad SDK, which no registry here serves, and with no ad network behind it: the
 * SDK's initialization under the name that the app calls it by. It does nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class o {
    public static void a(Context context) {
    }
}
