/*
 * Supplies PersonalizeAdsSettings objects to Dagger: get() fetches the application from the stored
 * provider and hands it to newInstance, which calls the settings constructor.
 */
package com.raltatia.wordblitz;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonalizeAdsSettings_Factory implements Factory<PersonalizeAdsSettings> {
  private final Provider<WordBlitzApplication> appProvider;

  public PersonalizeAdsSettings_Factory(Provider<WordBlitzApplication> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public PersonalizeAdsSettings get() {
    // The application is fetched when get() is called, not when the factory is built, and each
    // call constructs a new settings object.
    return newInstance(appProvider.get());
  }

  public static PersonalizeAdsSettings_Factory create(
      Provider<WordBlitzApplication> appProvider) {
    return new PersonalizeAdsSettings_Factory(appProvider);
  }

  public static PersonalizeAdsSettings newInstance(WordBlitzApplication app) {
    return new PersonalizeAdsSettings(app);
  }
}
