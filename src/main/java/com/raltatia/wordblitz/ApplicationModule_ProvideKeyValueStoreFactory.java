/*
 * Supplies SharedPreferences to Dagger through ApplicationModule.provideKeyValueStore, passing the
 * WordBlitzApplication taken from contextProvider. It has the same shape as the default-prefs
 * factory but calls a different module method, so the two may yield different preference files.
 */
package com.raltatia.wordblitz;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideKeyValueStoreFactory implements Factory<SharedPreferences> {
  private final ApplicationModule module;

  private final Provider<WordBlitzApplication> contextProvider;

  private ApplicationModule_ProvideKeyValueStoreFactory(ApplicationModule module,
      Provider<WordBlitzApplication> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // The application is fetched from its Provider on each get(), and the module is called again
    // each time.
    return provideKeyValueStore(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideKeyValueStoreFactory create(ApplicationModule module,
      Provider<WordBlitzApplication> contextProvider) {
    return new ApplicationModule_ProvideKeyValueStoreFactory(module, contextProvider);
  }

  public static SharedPreferences provideKeyValueStore(ApplicationModule instance,
      WordBlitzApplication context) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so this
    // binding cannot yield null.
    return Preconditions.checkNotNullFromProvides(instance.provideKeyValueStore(context));
  }
}
