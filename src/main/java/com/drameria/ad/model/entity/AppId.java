/*
 * Holds one PlatformId per ad platform; baidu stays null until the caller sets it.
 */
package com.drameria.ad.model.entity;

/**
 * The ids of the ad platforms that the JUHE view asks for ads.
 */
public class AppId {
    public PlatformId baidu;
}
