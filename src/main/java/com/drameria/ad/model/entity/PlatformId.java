/*
 * Holds the id and secret issued by one platform, fixed at construction; the JUHE test passes an
 * empty id to make the Baidu requests fail.
 */
package com.drameria.ad.model.entity;

public class PlatformId {
    private String app_id;
    private String app_sec;

    public PlatformId(String app_id, String app_sec) {
        this.app_id = app_id;
        this.app_sec = app_sec;
    }

    public String getApp_id() {
        return app_id;
    }

    public String getApp_sec() {
        return app_sec;
    }
}
