/*
 * Stand-in for the ad SDK's native ad loader (see MobileAds): with no ad network, a request loads
 * no ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class AdLoader {

    private final String adUnitId;

    private AdLoader(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        Log.i("Ads", "no ad network: no native ad for " + adUnitId);
    }

    public static class Builder {
        private final String adUnitId;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public AdLoader build() {
            return new AdLoader(adUnitId);
        }
    }
}
