/*
 * Wraps the Aaogrg banner view for BannerAdBaseAdapter, turning its failure, switch and show, and
 * click events into the base class's request-failed, request-succeeded and clicked reports.
 * getAdView has to run before any callback can arrive, because it builds the view and registers
 * this object as its listener; the remaining listener methods are left empty.
 */
package com.drameria.ad.adapter.defaults;

import android.view.View;

import com.drameria.ad.WanghaoJUHEView;
import com.drameria.ad.adapter.BannerAdBaseAdapter;
import com.drameria.ad.model.entity.AppId;

import fm.t.Aaogrg;
import fm.t.AaogrgListener;

import org.json.JSONObject;

public class BaiduBannerAdapter extends BannerAdBaseAdapter implements AaogrgListener{
    Aaogrg adView = null;

    public BaiduBannerAdapter(WanghaoJUHEView juheView, AppId appid, String requestTime) {
        super(juheView, appid, requestTime);
    }

    @Override
    public View getAdView() {
        // Both keys come from appid.baidu and are set on the context before the view is created.
        Aaogrg.setAppSec(juheView.getContext(), appid.baidu.getApp_id());
        Aaogrg.setAppSid(juheView.getContext(), appid.baidu.getApp_sec());
        adView = new Aaogrg(juheView.getContext());
        // The tag carries the request time given to the constructor.
        adView.setTag(requestTime);
        // The listener is detached after a failure, so each view reports at most one failure; it
        // stays attached after a switch or show, so clicks on the shown banner are reported.
        adView.setListener(this);
        return adView;
    }

    @Override
    public void onAdFailed(String reason) {
        super.onAdRequestFailed();
        adView.setListener(null);
    }

    @Override
    public void onAdSwitch() {
        super.onAdRequestSuccessed();
    }

    @Override
    public void onAdShow(JSONObject jsonObject) {
        super.onAdRequestSuccessed();
    }

    @Override
    public void onAdClick(JSONObject jsonObject) {
        super.onAdViewClicked();
    }

    @Override
    public void onAdReady(Aaogrg aaogrg) {

    }

    @Override
    public void onVideoStart() {

    }

    @Override
    public void onVideoFinish() {

    }

    @Override
    public void onVideoError() {

    }

    @Override
    public void onVideoClickAd() {

    }

    @Override
    public void onVideoClickClose() {

    }

    @Override
    public void onVideoClickReplay() {

    }

}
