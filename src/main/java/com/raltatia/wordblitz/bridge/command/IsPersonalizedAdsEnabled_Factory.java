/*
 * Supplies the IsPersonalizedAdsEnabled bridge command to Dagger. Its only dependency is
 * PersonalizeAdsSettings, which get() fetches from the stored provider and hands to newInstance.
 */
package com.raltatia.wordblitz.bridge.command;

import com.raltatia.wordblitz.PersonalizeAdsSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IsPersonalizedAdsEnabled_Factory implements Factory<IsPersonalizedAdsEnabled> {
  private final Provider<PersonalizeAdsSettings> personalizeAdsSettingsProvider;

  public IsPersonalizedAdsEnabled_Factory(
      Provider<PersonalizeAdsSettings> personalizeAdsSettingsProvider) {
    this.personalizeAdsSettingsProvider = personalizeAdsSettingsProvider;
  }

  @Override
  public IsPersonalizedAdsEnabled get() {
    // A new command object is made on each call, so the command holds no state from an earlier
    // get().
    return newInstance(personalizeAdsSettingsProvider.get());
  }

  public static IsPersonalizedAdsEnabled_Factory create(
      Provider<PersonalizeAdsSettings> personalizeAdsSettingsProvider) {
    return new IsPersonalizedAdsEnabled_Factory(personalizeAdsSettingsProvider);
  }

  /**
   * The settings object is passed straight to the constructor; it is not checked for null here.
   */
  public static IsPersonalizedAdsEnabled newInstance(
      PersonalizeAdsSettings personalizeAdsSettings) {
    return new IsPersonalizedAdsEnabled(personalizeAdsSettings);
  }
}
