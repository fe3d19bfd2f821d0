package welvavex.mojimix.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import welvavex.mojimix.R;

/**
 * Requests the app's ads through the ad SDK: an interstitial shown after a save or share, and a
 * native ad.
 */
public class AdHelper {

    private static InterstitialAd interstitialAd;

    public static void loadInterstitial(Activity activity) {
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(activity.getString(R.string.interstitial_ad_unit_id));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public static void loadNativeAd(Activity activity) {
        new AdLoader.Builder(activity, activity.getString(R.string.native_ad_unit_id)).build()
                .loadAd(new AdRequest.Builder().build());
    }

    /**
     * Shows the interstitial only when one has loaded; otherwise the flow just goes on.
     */
    public static void showInterstitial(Activity activity) {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
}
