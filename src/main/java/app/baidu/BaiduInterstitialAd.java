/*
 * Wraps an SDK ExpressInterstitialAd behind InterstitialAdBase. The constructor builds the ad for
 * the given id and makes this object its listener. Cache, failure, exposure, click and close
 * callbacks are forwarded to the base class hooks, while several other callbacks are left empty.
 * onResume calls loadAd and onPause calls showAd, and the shown flag, cleared on every load,
 * limits each loaded ad to one show. Bidding results go back to the SDK as a success from
 * onAdReady and as a failure from onVideoFailed.
 */
package app.baidu;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.mobads.sdk.api.BiddingListener;
import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;

import java.util.HashMap;
import java.util.LinkedHashMap;

import app.adbase.InterstitialAdBase;
import ad.AdError;
import ad.InterstitialParams;

public class BaiduInterstitialAd extends InterstitialAdBase implements ExpressInterstitialListener {

    /**
     * Built in the constructor from getActivity and the placement id.
     */
    public ExpressInterstitialAd interstitialAd;
    public BaiduInterstitialAd(Activity context, String interstitialId, InterstitialParams params) {
        super(context, interstitialId, params);
        interstitialAd = new ExpressInterstitialAd(getActivity(),interstitialId);
        // This registration lets every callback below reach this object. Without it, the base
        // class would never learn of loads or closes.
        interstitialAd.setLoadListener(this);
    }

    /**
     * Stops the same loaded ad from being shown twice: it is true after a show and false again
     * after loadAd.
     */
    public boolean shown;

    public void showAd(Activity activity) {
        // A second call while the ad is still ready goes to retryableShow instead of showing
        // again. A missing or unready ad leads to retryableLoad.
        if (interstitialAd != null && interstitialAd.isReady()) {
            if (!shown) {
                shown = true;
                interstitialAd.show(activity);

            } else {
                retryableShow();
            }
        } else {
            retryableLoad();
        }
    }

    @Override
    public int getEcpm() {

        // Returns the SDK ecpm level truncated, so "123.9" gives 123. Falls back to the ecpm
        // field when the level is empty. A non-numeric level throws NumberFormatException.
        if (TextUtils.isEmpty(interstitialAd.getECPMLevel())) {
            return ecpm;
        } else {
            double ecpmSource = Double.parseDouble(interstitialAd.getECPMLevel());
            return (int) ecpmSource;
        }
    }

    public final void loadAd() {
        shown = false;
        interstitialAd.load();
    }

    @Override
    public void onLpClosed() {

    }


    @Override
    public void onAdCacheSuccess() {
        // The load is signaled here, once the ad is cached, rather than in onADLoaded.
        super.onSjmAdLoaded();
    }

    @Override
    public void onAdCacheFailed() {
        // A cache failure gives no SDK code, so the error uses -1.
        super.onSjmAdError(new AdError(-1, "onAdCacheFailed"));
        Log.d("main", "onAdCacheFailed");
    }

    @Override
    public void onAdFailed(int code, String s) {
        super.onSjmAdError(new AdError(code, s));
        Log.d("main", "onAdFailed");
    }

    @Override
    public void onADLoaded() {

    }

    @Override
    public void onNoAd(int code, String s) {
        // Both the no-fill and failure callbacks pass the SDK code and message unchanged to
        // onSjmAdError.
        super.onSjmAdError(new AdError(code, s));
        Log.d("main", "onAdFailed");
    }

    @Override
    public void onADExposureFailed() {

    }

    @Override
    public void onADExposed() {
        super.onSjmAdShow();
    }

    @Override
    public void onAdClick() {
        super.onSjmAdClicked();
    }

    @Override
    public void onAdClose() {
        super.notifyClosed();
    }

    @Override
    public void onVideoDownloadFailed() {

    }

    @Override
    public void onVideoDownloadSuccess() {

    }

    @Override
    public void onResume() {
        // Resuming starts a new load, which also resets shown.
        loadAd();
    }

    @Override
    public void onPause() {
        // Pausing tries to show the ad with the current Activity.
        showAd(getActivity());
    }

    @Override
    public void onAdReady() {
        if (interstitialAd != null) {
            LinkedHashMap<String, Object> extras = new LinkedHashMap<>();
            // ecpm is sent as a string taken from getEcpm. ad_time is current milliseconds
            // times 1000.
            extras.put("ecpm", getEcpm() + "");
            extras.put("adn", 2);
            extras.put("ad_t", 1);
            extras.put("ad_time", System.currentTimeMillis() * 1000);
            extras.put("bid_t", 3);

            interstitialAd.biddingSuccess(extras, new BiddingListener() {
                @Override
                public void onBiddingResult(boolean b, String s, HashMap<String, Object> hashMap) {

                }
            });
        }
    }


    @Override
    public void onVideoFailed(int winnerECPM, int ecpmLevel, String ADNId) {
        if (interstitialAd != null) {
            String reason;
            // For example, winnerECPM 0 gives reason "100", and 180 gives "203". ecpm is then sent
            // as the int ecpmLevel, not as a string as in onAdReady.
            if (winnerECPM == 0) {
                reason = "100";
            } else {
                reason = "203";
            }

            LinkedHashMap<String, Object> extras = new LinkedHashMap<>();
            extras.put("ecpm", ecpmLevel);
            extras.put("adn", adnCodeOf(ADNId));
            extras.put("ad_time", System.currentTimeMillis() * 1000);
            extras.put("bid_t", 3);
            if (winnerECPM == 0) {
                extras.put("reason", reason);
            } else {
                extras.put("reason", reason);
            }
            interstitialAd.biddingFail(extras, new BiddingListener() {
                @Override
                public void onBiddingResult(boolean b, String s, HashMap<String, Object> hashMap) {

                }
            });

        }
    }

    // Maps the winning network's id to the adn code reported to Baidu.
    public final int adnCodeOf(String id) {
        // Ids other than the listed ones, such as "xyz", return 10. "BD" gives 9 and "sig" gives
        // 4. A null id throws NullPointerException.
        int adn = 10;
        if (id.equals("gdt")) {
            adn = 2;
        } else if (id.equals("TT") || id.equals("csjbd")) {
            adn = 1;
        } else if (id.equals("BD")) {
            adn = 9;
        } else if (id.equals("ks")) {
            adn = 3;
        } else if (id.equals("sig")) {
            adn = 4;
        }

        return adn;
    }

}
