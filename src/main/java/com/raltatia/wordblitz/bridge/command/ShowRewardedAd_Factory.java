/*
 * Supplies ShowRewardedAd objects through Dagger's Factory interface. create stores a
 * RewardedAdManager provider, and each get takes a manager from it and passes it to newInstance,
 * which constructs a new ShowRewardedAd.
 */
package com.raltatia.wordblitz.bridge.command;

import com.raltatia.wordblitz.ads.RewardedAdManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ShowRewardedAd_Factory implements Factory<ShowRewardedAd> {
  private final Provider<RewardedAdManager> rewardedAdManagerProvider;

  private ShowRewardedAd_Factory(Provider<RewardedAdManager> rewardedAdManagerProvider) {
    this.rewardedAdManagerProvider = rewardedAdManagerProvider;
  }

  @Override
  public ShowRewardedAd get() {
    return newInstance(rewardedAdManagerProvider.get());
  }

  public static ShowRewardedAd_Factory create(Provider<RewardedAdManager> rewardedAdManagerProvider) {
    return new ShowRewardedAd_Factory(rewardedAdManagerProvider);
  }

  /**
   * Because this method is static, a caller that already holds a RewardedAdManager can build a
   * ShowRewardedAd without going through a factory.
   */
  public static ShowRewardedAd newInstance(RewardedAdManager rewardedAdManager) {
    return new ShowRewardedAd(rewardedAdManager);
  }
}
