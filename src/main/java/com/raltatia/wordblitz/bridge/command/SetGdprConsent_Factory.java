/*
 * Supplies SetGdprConsent objects from providers of Settings, Privacy and InterstitialManager,
 * which are kept from construction and read once each per get(). newInstance is the single place
 * the constructor is called, and it serves both get() and callers that already hold the three
 * instances.
 */
package com.raltatia.wordblitz.bridge.command;

import com.raltatia.wordblitz.ads.InterstitialManager;
import com.raltatia.wordblitz.privacy.Privacy;
import com.raltatia.wordblitz.privacy.Settings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetGdprConsent_Factory implements Factory<SetGdprConsent> {

  private final Provider<Settings> settingsProvider;

  private final Provider<Privacy> privacyProvider;

  private final Provider<InterstitialManager> interstitialManagerProvider;

  public SetGdprConsent_Factory(
          Provider<Settings> settingsProvider, Provider<Privacy> privacyProvider,
          Provider<InterstitialManager> interstitialManagerProvider) {
    this.settingsProvider = settingsProvider;
    this.privacyProvider = privacyProvider;
    this.interstitialManagerProvider = interstitialManagerProvider;
  }

  @Override
  public SetGdprConsent get() {
    // The parameter order here is settings, privacy, interstitial manager, unlike
    // SetCcpaPersonalizedAdsEnabled_Factory, which puts the interstitial manager second. Keep this
    // order aligned with SetGdprConsent's constructor.
    return newInstance(
            settingsProvider.get(), privacyProvider.get(), interstitialManagerProvider.get());
  }

  public static SetGdprConsent_Factory create(
          Provider<Settings> settingsProvider, Provider<Privacy> privacyProvider,
          Provider<InterstitialManager> interstitialManagerProvider) {
    return new SetGdprConsent_Factory(
            settingsProvider, privacyProvider, interstitialManagerProvider);
  }

  public static SetGdprConsent newInstance(
          Settings settings, Privacy privacy, InterstitialManager interstitialManager) {
    return new SetGdprConsent(settings, privacy, interstitialManager);
  }
}
