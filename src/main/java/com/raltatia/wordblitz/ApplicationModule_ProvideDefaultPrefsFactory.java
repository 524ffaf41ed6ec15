/*
 * Supplies SharedPreferences to Dagger by calling ApplicationModule.provideDefaultPrefs with the
 * WordBlitzApplication taken from contextProvider. get() looks up the application, then hands it
 * to the static provideDefaultPrefs, which callers that already hold a module and an application
 * can also use directly.
 */
package com.raltatia.wordblitz;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideDefaultPrefsFactory implements Factory<SharedPreferences> {
  private final ApplicationModule module;

  private final Provider<WordBlitzApplication> contextProvider;

  private ApplicationModule_ProvideDefaultPrefsFactory(ApplicationModule module,
      Provider<WordBlitzApplication> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // Each get() fetches the application and calls the module again; this class keeps no instance
    // between calls, so any caching has to wrap this factory.
    return provideDefaultPrefs(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideDefaultPrefsFactory create(ApplicationModule module,
      Provider<WordBlitzApplication> contextProvider) {
    return new ApplicationModule_ProvideDefaultPrefsFactory(module, contextProvider);
  }

  public static SharedPreferences provideDefaultPrefs(ApplicationModule instance,
      WordBlitzApplication context) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // this binding never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.provideDefaultPrefs(context));
  }
}
