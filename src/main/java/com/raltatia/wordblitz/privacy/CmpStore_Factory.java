/*
 * Creates CmpStore objects that pair a KeyValueStore with a CmpSerializer. get resolves the store
 * provider first and the serializer provider second, then builds a new CmpStore on every call.
 */
package com.raltatia.wordblitz.privacy;

import com.raltatia.wordblitz.KeyValueStore;
import com.raltatia.wordblitz.privacy.serializer.CmpSerializer;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings("checkstyle:javadocvariable")
public final class CmpStore_Factory implements Factory<CmpStore> {
  private final Provider<KeyValueStore> storeProvider;

  private final Provider<CmpSerializer> serializerProvider;

  private CmpStore_Factory(Provider<KeyValueStore> storeProvider,
      Provider<CmpSerializer> serializerProvider) {
    this.storeProvider = storeProvider;
    this.serializerProvider = serializerProvider;
  }

  @Override
  public CmpStore get() {
    return newInstance(storeProvider.get(), serializerProvider.get());
  }

  public static CmpStore_Factory create(Provider<KeyValueStore> storeProvider,
      Provider<CmpSerializer> serializerProvider) {
    return new CmpStore_Factory(storeProvider, serializerProvider);
  }

  /**
   * Lets a caller that already holds both objects build a store directly, without going through
   * the providers.
   */
  public static CmpStore newInstance(KeyValueStore store, CmpSerializer serializer) {
    return new CmpStore(store, serializer);
  }
}
