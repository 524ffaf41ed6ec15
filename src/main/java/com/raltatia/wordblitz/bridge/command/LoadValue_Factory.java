/*
 * Supplies LoadValue objects through Dagger's Factory interface. create stores a KeyValueStore
 * provider, and each get fetches a store from it and passes it to newInstance, which builds a new
 * LoadValue.
 */
package com.raltatia.wordblitz.bridge.command;

import com.raltatia.wordblitz.KeyValueStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LoadValue_Factory implements Factory<LoadValue> {
  private final Provider<KeyValueStore> storeProvider;

  private LoadValue_Factory(Provider<KeyValueStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public LoadValue get() {
    return newInstance(storeProvider.get());
  }

  public static LoadValue_Factory create(Provider<KeyValueStore> storeProvider) {
    return new LoadValue_Factory(storeProvider);
  }

  public static LoadValue newInstance(KeyValueStore store) {
    return new LoadValue(store);
  }
}
