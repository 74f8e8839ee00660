// Stand-in for the Baidu ad SDK's interstitial, which can't be had here: loadAd reports onAdReady,
// or onAdFailed when an id is empty; showAd shows a plain dialog that says it is an ad.
package fm.t;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

public class Jvqpdr {
    private JvqpdrListener listener;

    public Jvqpdr(Context context) {
    }

    public void setListener(JvqpdrListener listener) {
        this.listener = listener;
    }

    /**
     * This reports at once from the ids, where Baidu's interstitial loads over the network.
     */
    public void loadAd() {
        if (Aaogrg.hasIds()) {
            listener.onAdReady();
        } else {
            listener.onAdFailed("empty app id");
        }
    }

    public void showAd(Activity activity) {
        new AlertDialog.Builder(activity).setMessage("Ad").show();
        listener.onAdPresent();
    }
}
