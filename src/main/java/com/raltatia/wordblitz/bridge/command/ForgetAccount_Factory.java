/*
 * Assembles a ForgetAccount command from SettingsLegacy, the KeyValueStore and the ErrorLogger.
 * Each get() builds a new command from whatever the three providers return at that moment. This
 * factory takes a Provider of exactly KeyValueStore, whereas ABTestRepository_Factory accepts any
 * subtype through a wildcard.
 */
package com.raltatia.wordblitz.bridge.command;

import com.raltatia.wordblitz.ErrorLogger;
import com.raltatia.wordblitz.KeyValueStore;
import com.raltatia.wordblitz.privacy.legacy.SettingsLegacy;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ForgetAccount_Factory implements Factory<ForgetAccount> {
  private final Provider<SettingsLegacy> settingsLegacyProvider;

  private final Provider<KeyValueStore> storeProvider;

  private final Provider<ErrorLogger> errorLoggerProvider;

  private ForgetAccount_Factory(
      Provider<SettingsLegacy> settingsLegacyProvider,
      Provider<KeyValueStore> storeProvider,
      Provider<ErrorLogger> errorLoggerProvider) {
    this.settingsLegacyProvider = settingsLegacyProvider;
    this.storeProvider = storeProvider;
    this.errorLoggerProvider = errorLoggerProvider;
  }

  @Override
  public ForgetAccount get() {
    // All three dependencies are resolved only here, in the constructor's order: legacy settings,
    // store, error logger.
    return newInstance(
        settingsLegacyProvider.get(),
        storeProvider.get(),
        errorLoggerProvider.get());
  }

  public static ForgetAccount_Factory create(
      Provider<SettingsLegacy> settingsLegacyProvider,
      Provider<KeyValueStore> storeProvider,
      Provider<ErrorLogger> errorLoggerProvider) {
    return new ForgetAccount_Factory(settingsLegacyProvider, storeProvider, errorLoggerProvider);
  }

  public static ForgetAccount newInstance(
      SettingsLegacy settingsLegacy,
      KeyValueStore store,
      ErrorLogger errorLogger) {
    return new ForgetAccount(settingsLegacy, store, errorLogger);
  }
}
