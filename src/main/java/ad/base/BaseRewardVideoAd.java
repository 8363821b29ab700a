/*
 * Base for ads that load a single creative, with the same slot, weak activity, shared AdLogRecord
 * and error routing as the native express base. Subclasses implement loadAd and report back
 * through onAdStart, onAdShow and handleError, each of which updates report and sends it through
 * onSjmPushLog. While loading is true, errors go to rewardListener; once onAdShow clears it, they
 * go to listener.
 */
package ad.base;

import android.app.Activity;

import com.sjm.sjmsdk.adSdk.core.SjmRewardVideoAdAdapter;

import java.lang.ref.WeakReference;
import java.util.HashSet;

import ad.listener.NativeAdForwarder;
import ad.listener.NativeAdLoadListener;
import adlog.AdLogRecord;
import adlog.AdLogRecordImpl;
import app.adbase.AdPushLogger;
import ad.AdError;

public abstract class BaseRewardVideoAd extends AdPushLogger {
    public String posId;
    public String slotId;
    /**
     * A weak reference, so the activity can be collected while this object lives; getActivity then
     * yields null.
     */
    public WeakReference<Activity> activityRef;
    public NativeAdLoadListener listener ;
    public boolean exposed = false,loading;
    public AdLogRecord report;
    public String requestId;
    public SjmRewardVideoAdAdapter.c_2 rewardListener;
    /**
     * Does nothing here; subclasses may override it.
     */
    public void onAdEvent(int event) {
    }

    public BaseRewardVideoAd(Activity activity, String slotId, NativeAdLoadListener listener) {
        this.activityRef = new WeakReference<>(activity);
        this.slotId = slotId;
        this.listener = listener;
        report = new AdLogRecordImpl(posId,slotId);
        report.adType = "Native";
    }
    abstract public void loadAd();

    public void setExposed(boolean b) {
        exposed = b;
    }

    public Activity getActivity() {
        return activityRef != null ? activityRef.get() : null;
    }

    public void setLoading(boolean b) {
        loading = b;
    }
    public static HashSet<Integer> ignoredErrorCodes;
    /**
     * Codes in the ignored set, such as 5021, are passed with a third argument of 0; code 6000 is
     * not in that set and is handled by the message check below instead. Every error is logged as
     * "code:message" whichever branch runs.
     */
    public void handleError(AdError e) {
        if (loading) {
            if(getIgnoredErrorCodes().contains(e.getErrorCode()))
            {
                com.sjm.sjmsdk.core.config.a_2.s().b(slotId,e.getErrorCode(),0);
            }
            if(e.getErrorCode()==6000)
            {
                String message = e.getErrorMsg();
                // Only the first matching substring is used, in the order written; a 6000 message
                // matching none of them passes nothing.
                if(message.contains("100133")){
                    com.sjm.sjmsdk.core.config.a_2.s().b(slotId,6000,100133);
                }else if(message.contains("100135")){
                    com.sjm.sjmsdk.core.config.a_2.s().b(slotId,6000,100135);
                }else if(message.contains("100126")){
                    com.sjm.sjmsdk.core.config.a_2.s().b(slotId,6000,100126);
                }else if(message.contains("106001")){
                    com.sjm.sjmsdk.core.config.a_2.s().b(slotId,6000,106001);
                }

            }
            report.setEvent("Event_Error",e.getErrorCode()+":"+e.getErrorMsg());
            super.onSjmPushLog(getActivity(),report);
            if (rewardListener != null) {
                rewardListener.w(slotId, requestId, e);
            }
        }else{
            if (listener != null) {
                listener.onSjmAdError(e);
            }
            report.setEvent("Event_Error",e.getErrorCode()+":"+e.getErrorMsg());
            super.onSjmPushLog(getActivity(),report);
        }
    }
    /**
     * requestId is kept on the instance because handleError later passes it to rewardListener; an
     * error before this call passes null.
     */
    public void onAdStart(String requestId,String reqId) {
        this.requestId = requestId;
        report.requestId = requestId;
        report.reqId = reqId;
        report.setEvent("Event_Start","onSjmAdStart");
        super.onSjmPushLog(getActivity(),report);
    }
    public void onAdShow(NativeAdForwarder advertisements) {
        // Cleared first so that errors raised after a successful load reach listener.
        loading = false;
        if (listener != null) {
            listener.onSjmAdLoaded(advertisements);
        }
        report.setEvent("Event_Show","onSjmAdShow");
        super.onSjmPushLog(getActivity(),report);
    }

    /**
     * Lazily fills the static set on the first call, after which every instance of this class gets
     * the same set.
     */
    public final HashSet<Integer> getIgnoredErrorCodes() {
        if (ignoredErrorCodes == null) {
            ignoredErrorCodes = new HashSet<>();
            ignoredErrorCodes.add(5013);
            ignoredErrorCodes.add(5004);
            ignoredErrorCodes.add(5005);
            ignoredErrorCodes.add(5009);
            ignoredErrorCodes.add(5021);
            ignoredErrorCodes.add(40020);
        }
        return ignoredErrorCodes;
    }

    public void setRewardListener(SjmRewardVideoAdAdapter.c_2 rewardListener) {
        this.rewardListener = rewardListener;
    }
}
