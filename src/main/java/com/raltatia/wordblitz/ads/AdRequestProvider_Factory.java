/*
 * Creates an AdRequestProvider around the KeyValueStore from its provider. Each get() asks the
 * provider once and builds a new AdRequestProvider, so this class holds no instance of its own.
 */
package com.raltatia.wordblitz.ads;

import com.raltatia.wordblitz.KeyValueStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AdRequestProvider_Factory implements Factory<AdRequestProvider> {
  private final Provider<KeyValueStore> keyValueStoreProvider;

  private AdRequestProvider_Factory(
      Provider<KeyValueStore> keyValueStoreProvider) {
    this.keyValueStoreProvider = keyValueStoreProvider;
  }

  @Override
  public AdRequestProvider get() {
    // The store is resolved only when an AdRequestProvider is requested, not when the factory is
    // created.
    return newInstance(keyValueStoreProvider.get());
  }

  public static AdRequestProvider_Factory create(
      Provider<KeyValueStore> keyValueStoreProvider) {
    return new AdRequestProvider_Factory(keyValueStoreProvider);
  }

  public static AdRequestProvider newInstance(
      KeyValueStore keyValueStore) {
    return new AdRequestProvider(keyValueStore);
  }
}
