// Stand-in for the Baidu ad SDK's banner view, which can't be had here: it keeps the ids, shows a
// plain "Ad" and reports onAdShow once attached to a window, or onAdFailed when an id is empty.
package fm.t;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import org.json.JSONObject;

public class Aaogrg extends TextView {
    static String appSid;
    static String appSec;
    private AaogrgListener listener;

    public Aaogrg(Context context) {
        super(context);
        setText("Ad");
    }

    public static void setAppSid(Context context, String sid) {
        appSid = sid;
    }

    public static void setAppSec(Context context, String sec) {
        appSec = sec;
    }

    static boolean hasIds() {
        return !TextUtils.isEmpty(appSid) && !TextUtils.isEmpty(appSec);
    }

    public void setListener(AaogrgListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (listener == null) {
            return;
        }
        // This decides on attach from the stored ids alone; Baidu's AdView requests an ad over the
        // network instead.
        if (hasIds()) {
            listener.onAdShow(new JSONObject());
        } else {
            listener.onAdFailed("empty app id");
        }
    }
}
