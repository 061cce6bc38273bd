/*
 * Stand-in for the Unity Ads SDK's banner view, which no registry here serves. UnityAdsManager
 * only declares a field of this type and never makes one.
 */
package com.unity3d.services.banners;

/**
 * Unity Ads' BannerView is a layout view, but this is a bare class.
 */
public class BannerView {
}
