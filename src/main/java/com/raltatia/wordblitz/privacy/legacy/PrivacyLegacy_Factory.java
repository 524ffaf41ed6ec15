/*
 * Supplies PrivacyLegacy instances to Dagger: create stores a SettingsLegacy provider, and every
 * get resolves it and passes the result to newInstance, which calls the constructor.
 */
package com.raltatia.wordblitz.privacy.legacy;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PrivacyLegacy_Factory implements Factory<PrivacyLegacy> {
  private final Provider<SettingsLegacy> settingsLegacyProvider;

  private PrivacyLegacy_Factory(Provider<SettingsLegacy> settingsLegacyProvider) {
    this.settingsLegacyProvider = settingsLegacyProvider;
  }

  @Override
  public PrivacyLegacy get() {
    // The SettingsLegacy is looked up per call rather than stored, so whether instances share one
    // SettingsLegacy depends on that provider.
    return newInstance(settingsLegacyProvider.get());
  }

  public static PrivacyLegacy_Factory create(Provider<SettingsLegacy> settingsLegacyProvider) {
    return new PrivacyLegacy_Factory(settingsLegacyProvider);
  }

  public static PrivacyLegacy newInstance(SettingsLegacy settingsLegacy) {
    return new PrivacyLegacy(settingsLegacy);
  }
}
