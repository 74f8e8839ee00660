// Stand-in for the Baidu ad SDK's interstitial listener, which can't be had here.
package fm.t;

public interface JvqpdrListener {
    void onAdReady();

    void onAdPresent();

    void onAdFailed(String reason);

    void onAdDismissed();

    void onAdClick(Jvqpdr interstitialAd);
}
