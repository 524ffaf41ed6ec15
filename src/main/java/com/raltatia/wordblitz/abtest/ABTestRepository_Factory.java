/*
 * Creates an ABTestRepository around the KeyValueStore returned by the provider at each get().
 * Each call builds a new repository, and the store is resolved only when one is requested.
 */
package com.raltatia.wordblitz.abtest;

import com.raltatia.wordblitz.KeyValueStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ABTestRepository_Factory implements Factory<ABTestRepository> {
  /**
   * The wildcard lets create() accept a provider of any KeyValueStore subtype, while newInstance
   * needs only the base type.
   */
  private final Provider<? extends KeyValueStore> keyValueStoreProvider;

  private ABTestRepository_Factory(
      Provider<? extends KeyValueStore> keyValueStoreProvider) {
    this.keyValueStoreProvider = keyValueStoreProvider;
  }

  @Override
  public ABTestRepository get() {
    return newInstance(keyValueStoreProvider.get());
  }

  public static ABTestRepository_Factory create(
      Provider<? extends KeyValueStore> keyValueStoreProvider) {
    return new ABTestRepository_Factory(keyValueStoreProvider);
  }

  public static ABTestRepository newInstance(
      KeyValueStore keyValueStore) {
    return new ABTestRepository(keyValueStore);
  }
}
