/*
 * Supplies the SetPersonalizedAdsEnabled bridge command to Dagger, wiring it to the ad
 * personalization settings, the interstitial ad manager and the Privacy object. The factory stores
 * three providers, and get() resolves them and passes the results to newInstance, which calls the
 * command constructor.
 */
package com.raltatia.wordblitz.bridge.command;

import com.raltatia.wordblitz.PersonalizeAdsSettings;
import com.raltatia.wordblitz.ads.InterstitialManager;
import com.raltatia.wordblitz.privacy.Privacy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetPersonalizedAdsEnabled_Factory implements Factory<SetPersonalizedAdsEnabled> {
  private final Provider<PersonalizeAdsSettings> personalizeAdsSettingsProvider;

  private final Provider<InterstitialManager> interstitialManagerProvider;

  private final Provider<Privacy> privacyProvider;

  /**
   * The three providers are only stored here and are not resolved until get() runs, so creating
   * the factory does not create any dependency.
   */
  public SetPersonalizedAdsEnabled_Factory(
      Provider<PersonalizeAdsSettings> personalizeAdsSettingsProvider,
      Provider<InterstitialManager> interstitialManagerProvider,
      Provider<Privacy> privacyProvider) {
    this.personalizeAdsSettingsProvider = personalizeAdsSettingsProvider;
    this.interstitialManagerProvider = interstitialManagerProvider;
    this.privacyProvider = privacyProvider;
  }

  @Override
  public SetPersonalizedAdsEnabled get() {
    // The providers are resolved in this order: settings, then the interstitial manager, then
    // Privacy. Each call returns a new command built from whatever instances the providers return
    // at that moment.
    return newInstance(
        personalizeAdsSettingsProvider.get(),
        interstitialManagerProvider.get(),
        privacyProvider.get());
  }

  public static SetPersonalizedAdsEnabled_Factory create(
      Provider<PersonalizeAdsSettings> personalizeAdsSettingsProvider,
      Provider<InterstitialManager> interstitialManagerProvider,
      Provider<Privacy> privacyProvider) {
    return new SetPersonalizedAdsEnabled_Factory(
        personalizeAdsSettingsProvider, interstitialManagerProvider, privacyProvider);
  }

  /**
   * The parameter order must match the command constructor. Swapping two of them would not
   * compile, because all three have different types.
   */
  public static SetPersonalizedAdsEnabled newInstance(
      PersonalizeAdsSettings personalizeAdsSettings,
      InterstitialManager interstitialManager,
      Privacy privacy) {
    return new SetPersonalizedAdsEnabled(
        personalizeAdsSettings, interstitialManager, privacy);
  }
}
