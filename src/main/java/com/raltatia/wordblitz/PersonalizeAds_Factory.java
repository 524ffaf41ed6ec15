/*
 * Supplies PersonalizeAds objects to Dagger: get() fetches a PersonalizeAdsSettings from the
 * stored provider and passes it to newInstance, which wraps it in a new PersonalizeAds.
 */
package com.raltatia.wordblitz;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonalizeAds_Factory implements Factory<PersonalizeAds> {
  private final Provider<PersonalizeAdsSettings> settingsProvider;

  public PersonalizeAds_Factory(Provider<PersonalizeAdsSettings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  @Override
  public PersonalizeAds get() {
    // Each call builds a new PersonalizeAds; whether the settings object is shared between calls
    // depends on the provider.
    return newInstance(settingsProvider.get());
  }

  public static PersonalizeAds_Factory create(Provider<PersonalizeAdsSettings> settingsProvider) {
    return new PersonalizeAds_Factory(settingsProvider);
  }

  public static PersonalizeAds newInstance(PersonalizeAdsSettings settings) {
    return new PersonalizeAds(settings);
  }
}
