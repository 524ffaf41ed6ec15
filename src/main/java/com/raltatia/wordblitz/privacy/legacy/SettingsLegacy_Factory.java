/*
 * Supplies SettingsLegacy instances to Dagger by resolving the WordBlitzApplication provider on
 * each get and passing it to newInstance, which calls the constructor directly.
 */
package com.raltatia.wordblitz.privacy.legacy;

import com.raltatia.wordblitz.WordBlitzApplication;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SettingsLegacy_Factory implements Factory<SettingsLegacy> {
  private final Provider<WordBlitzApplication> appProvider;

  private SettingsLegacy_Factory(Provider<WordBlitzApplication> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public SettingsLegacy get() {
    return newInstance(appProvider.get());
  }

  public static SettingsLegacy_Factory create(Provider<WordBlitzApplication> appProvider) {
    return new SettingsLegacy_Factory(appProvider);
  }

  /**
   * Being static and provider-free, this lets callers that already hold the application build a
   * SettingsLegacy without a factory.
   */
  public static SettingsLegacy newInstance(WordBlitzApplication app) {
    return new SettingsLegacy(app);
  }
}
