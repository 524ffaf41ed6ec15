/*
 * Supplies ShowBannerAd objects through Dagger's Factory interface. create stores a
 * BannerAdManager provider, and each get takes a manager from it and passes it to newInstance,
 * which constructs a new ShowBannerAd.
 */
package com.raltatia.wordblitz.bridge.command;

import com.raltatia.wordblitz.ads.BannerAdManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ShowBannerAd_Factory implements Factory<ShowBannerAd> {
  private final Provider<BannerAdManager> bannerAdManagerProvider;

  private ShowBannerAd_Factory(Provider<BannerAdManager> bannerAdManagerProvider) {
    this.bannerAdManagerProvider = bannerAdManagerProvider;
  }

  @Override
  public ShowBannerAd get() {
    return newInstance(bannerAdManagerProvider.get());
  }

  public static ShowBannerAd_Factory create(Provider<BannerAdManager> bannerAdManagerProvider) {
    return new ShowBannerAd_Factory(bannerAdManagerProvider);
  }

  /**
   * Because this method is static, a caller that already holds a BannerAdManager can build a
   * ShowBannerAd without a factory.
   */
  public static ShowBannerAd newInstance(BannerAdManager bannerAdManager) {
    return new ShowBannerAd(bannerAdManager);
  }
}
