/*
 * Supplies SetCcpaPersonalizedAdsEnabled objects from providers of Settings, InterstitialManager
 * and Privacy. The constructor and create store the providers unchanged. They are read only when
 * get() runs, which pulls one value from each and passes the three values to newInstance.
 */
package com.raltatia.wordblitz.bridge.command;

import com.raltatia.wordblitz.ads.InterstitialManager;
import com.raltatia.wordblitz.privacy.Privacy;
import com.raltatia.wordblitz.privacy.Settings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetCcpaPersonalizedAdsEnabled_Factory
        implements Factory<SetCcpaPersonalizedAdsEnabled> {

  private final Provider<Settings> settingsProvider;

  private final Provider<InterstitialManager> interstitialManagerProvider;

  private final Provider<Privacy> privacyProvider;

  public SetCcpaPersonalizedAdsEnabled_Factory(
          Provider<Settings> settingsProvider,
          Provider<InterstitialManager> interstitialManagerProvider,
          Provider<Privacy> privacyProvider) {
    this.settingsProvider = settingsProvider;
    this.interstitialManagerProvider = interstitialManagerProvider;
    this.privacyProvider = privacyProvider;
  }

  @Override
  public SetCcpaPersonalizedAdsEnabled get() {
    // Arguments are evaluated left to right, so the providers are asked in the order settings,
    // interstitial manager, privacy, which is also the constructor's parameter order.
    // SetGdprConsent_Factory takes the same three types in a different order.
    return newInstance(
            settingsProvider.get(), interstitialManagerProvider.get(), privacyProvider.get());
  }

  public static SetCcpaPersonalizedAdsEnabled_Factory create(
          Provider<Settings> settingsProvider,
          Provider<InterstitialManager> interstitialManagerProvider,
          Provider<Privacy> privacyProvider) {
    return new SetCcpaPersonalizedAdsEnabled_Factory(
            settingsProvider, interstitialManagerProvider, privacyProvider);
  }

  public static SetCcpaPersonalizedAdsEnabled newInstance(
          Settings settings, InterstitialManager interstitialManager, Privacy privacy) {
    return new SetCcpaPersonalizedAdsEnabled(settings, interstitialManager, privacy);
  }
}
