/*
 * Builds SharedPreferencesKeyValueStore by calling its constructor with the SharedPreferences
 * fetched from prefsProvider. get() resolves the preferences, then delegates to newInstance.
 */
package com.raltatia.wordblitz;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SharedPreferencesKeyValueStore_Factory implements Factory<SharedPreferencesKeyValueStore> {
  private final Provider<SharedPreferences> prefsProvider;

  private SharedPreferencesKeyValueStore_Factory(Provider<SharedPreferences> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public SharedPreferencesKeyValueStore get() {
    // The preferences are fetched per call, so each get() yields a new store.
    return newInstance(prefsProvider.get());
  }

  public static SharedPreferencesKeyValueStore_Factory create(
      Provider<SharedPreferences> prefsProvider) {
    return new SharedPreferencesKeyValueStore_Factory(prefsProvider);
  }

  public static SharedPreferencesKeyValueStore newInstance(SharedPreferences prefs) {
    // No null check on prefs: whatever the caller passes is given to the constructor as is.
    return new SharedPreferencesKeyValueStore(prefs);
  }
}
