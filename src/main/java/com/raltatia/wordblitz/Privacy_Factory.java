/*
 * Builds Privacy objects from three dependencies: the ad personalization object, its settings, and
 * an Android Context. get() resolves every provider and passes the results to newInstance, which
 * calls the Privacy constructor with them in the same order. create() and the public constructor
 * do the same thing.
 */
package com.raltatia.wordblitz;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Privacy_Factory implements Factory<Privacy> {
  private final Provider<PersonalizeAds> personalizeAdsProvider;

  private final Provider<PersonalizeAdsSettings> personalizeAdsSettingsProvider;

  private final Provider<Context> contextProvider;

  public Privacy_Factory(
      Provider<PersonalizeAds> personalizeAdsProvider,
      Provider<PersonalizeAdsSettings> personalizeAdsSettingsProvider,
      Provider<Context> contextProvider) {
    this.personalizeAdsProvider = personalizeAdsProvider;
    this.personalizeAdsSettingsProvider = personalizeAdsSettingsProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public Privacy get() {
    // The providers are asked in argument order, so any side effect of resolving PersonalizeAds
    // happens before the settings and Context are resolved.
    return newInstance(
        personalizeAdsProvider.get(),
        personalizeAdsSettingsProvider.get(),
        contextProvider.get());
  }

  public static Privacy_Factory create(
      Provider<PersonalizeAds> personalizeAdsProvider,
      Provider<PersonalizeAdsSettings> personalizeAdsSettingsProvider,
      Provider<Context> contextProvider) {
    return new Privacy_Factory(
        personalizeAdsProvider, personalizeAdsSettingsProvider, contextProvider);
  }

  /**
   * This method can be called without any providers, for example to build a Privacy by hand from
   * objects that already exist.
   */
  public static Privacy newInstance(
      PersonalizeAds personalizeAds,
      PersonalizeAdsSettings personalizeAdsSettings,
      Context context) {
    return new Privacy(personalizeAds, personalizeAdsSettings, context);
  }
}
