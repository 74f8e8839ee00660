// Stand-in for the Baidu ad SDK's banner listener, which can't be had here.
package fm.t;

import org.json.JSONObject;

public interface AaogrgListener {
    void onAdFailed(String reason);

    void onAdSwitch();

    void onAdShow(JSONObject jsonObject);

    void onAdClick(JSONObject jsonObject);

    void onAdReady(Aaogrg aaogrg);

    void onVideoStart();

    void onVideoFinish();

    void onVideoError();

    void onVideoClickAd();

    void onVideoClickClose();

    void onVideoClickReplay();
}
