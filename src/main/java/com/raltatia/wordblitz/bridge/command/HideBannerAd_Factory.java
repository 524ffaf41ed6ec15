/*
 * Creates a HideBannerAd command around a BannerAdManager, building a new command on every get().
 */
package com.raltatia.wordblitz.bridge.command;

import com.raltatia.wordblitz.ads.BannerAdManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HideBannerAd_Factory implements Factory<HideBannerAd> {
  private final Provider<BannerAdManager> bannerAdManagerProvider;

  private HideBannerAd_Factory(
      Provider<BannerAdManager> bannerAdManagerProvider) {
    this.bannerAdManagerProvider = bannerAdManagerProvider;
  }

  @Override
  public HideBannerAd get() {
    // The command acts through whichever BannerAdManager the provider returns here, so it only
    // reaches a banner held by that same manager.
    return newInstance(bannerAdManagerProvider.get());
  }

  public static HideBannerAd_Factory create(
      Provider<BannerAdManager> bannerAdManagerProvider) {
    return new HideBannerAd_Factory(bannerAdManagerProvider);
  }

  public static HideBannerAd newInstance(
      BannerAdManager bannerAdManager) {
    return new HideBannerAd(bannerAdManager);
  }
}
