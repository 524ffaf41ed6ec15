/*
 * Builds ClearAllStorages objects for Dagger. The constructor keeps the three providers, and each
 * get() takes one value from each of them and passes the values to the constructor through
 * newInstance.
 */
package com.raltatia.wordblitz.bridge.command;

import com.raltatia.wordblitz.KeyValueStore;
import com.raltatia.wordblitz.privacy.Privacy;
import com.raltatia.wordblitz.privacy.Settings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClearAllStorages_Factory implements Factory<ClearAllStorages> {
  private final Provider<Privacy> privacyProvider;

  private final Provider<Settings> settingsProvider;

  private final Provider<KeyValueStore> storeProvider;

  public ClearAllStorages_Factory(
      Provider<Privacy> privacyProvider,
      Provider<Settings> settingsProvider,
      Provider<KeyValueStore> storeProvider) {
    this.privacyProvider = privacyProvider;
    this.settingsProvider = settingsProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public ClearAllStorages get() {
    // Java evaluates arguments left to right, so the providers are asked in the order privacy,
    // settings, store. Each call yields a new ClearAllStorages, because newInstance always uses
    // new.
    return newInstance(this.privacyProvider.get(), this.settingsProvider.get(), this.storeProvider.get());
  }

  public static ClearAllStorages_Factory create(
      Provider<Privacy> privacyProvider,
      Provider<Settings> settingsProvider,
      Provider<KeyValueStore> storeProvider) {
    return new ClearAllStorages_Factory(privacyProvider, settingsProvider, storeProvider);
  }

  public static ClearAllStorages newInstance(Privacy privacy, Settings settings,
      KeyValueStore store) {
    return new ClearAllStorages(privacy, settings, store);
  }
}
