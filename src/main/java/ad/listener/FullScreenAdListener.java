/*
 * Callbacks for full-screen ads, covering error, close, click, exposure and video events.
 */
package ad.listener;

import ad.AdError;

public interface FullScreenAdListener {
    void onSjmAdError(AdError error);
    void onSjmAdClose();  //关闭
    void onSjmAdClicked();
    void onSjmAdExpose(); //曝光
    void onSjmAdVideoStart();
    void onSjmAdVideoEnd();
}
