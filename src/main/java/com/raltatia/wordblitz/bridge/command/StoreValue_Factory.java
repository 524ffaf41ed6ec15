/*
 * Supplies StoreValue objects through Dagger's Factory interface. create keeps a KeyValueStore
 * provider, and each get fetches a store from it and passes it to newInstance, which builds a new
 * StoreValue.
 */
package com.raltatia.wordblitz.bridge.command;

import com.raltatia.wordblitz.KeyValueStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StoreValue_Factory implements Factory<StoreValue> {
  private final Provider<KeyValueStore> storeProvider;

  private StoreValue_Factory(Provider<KeyValueStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public StoreValue get() {
    return newInstance(storeProvider.get());
  }

  public static StoreValue_Factory create(Provider<KeyValueStore> storeProvider) {
    return new StoreValue_Factory(storeProvider);
  }

  public static StoreValue newInstance(KeyValueStore store) {
    return new StoreValue(store);
  }
}
