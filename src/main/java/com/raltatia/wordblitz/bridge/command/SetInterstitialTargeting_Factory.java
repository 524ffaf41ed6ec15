/*
 * Supplies SetInterstitialTargeting objects through Dagger's Factory interface. create wraps a
 * provider of AdRequestProvider, and each get unwraps one AdRequestProvider and hands it to
 * newInstance, which constructs a new SetInterstitialTargeting.
 */
package com.raltatia.wordblitz.bridge.command;

import com.raltatia.wordblitz.ads.AdRequestProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SetInterstitialTargeting_Factory implements Factory<SetInterstitialTargeting> {
  /**
   * Despite its name, this field is a Dagger Provider that yields an AdRequestProvider, and get
   * calls it before building.
   */
  private final Provider<AdRequestProvider> adRequestProvider;

  private SetInterstitialTargeting_Factory(Provider<AdRequestProvider> adRequestProvider) {
    this.adRequestProvider = adRequestProvider;
  }

  @Override
  public SetInterstitialTargeting get() {
    return newInstance(adRequestProvider.get());
  }

  public static SetInterstitialTargeting_Factory create(
      Provider<AdRequestProvider> adRequestProvider) {
    return new SetInterstitialTargeting_Factory(adRequestProvider);
  }

  public static SetInterstitialTargeting newInstance(AdRequestProvider adRequestProvider) {
    return new SetInterstitialTargeting(adRequestProvider);
  }
}
