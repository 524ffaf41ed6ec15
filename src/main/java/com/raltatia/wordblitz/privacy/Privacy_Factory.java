/*
 * Creates Privacy objects from an Android Context, a ConsentProvider and a SharedPreferences. get
 * resolves the three providers in that order and passes them to newInstance, which calls the
 * Privacy constructor, so each call yields a new object.
 */
package com.raltatia.wordblitz.privacy;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings("checkstyle:javadocvariable")
public final class Privacy_Factory implements Factory<Privacy> {
  private final Provider<Context> contextProvider;

  private final Provider<ConsentProvider> consentProvider;

  /**
   * Despite the field's name, any SharedPreferences bound to this provider is what Privacy
   * receives.
   */
  private final Provider<SharedPreferences> defaultPrefsProvider;

  private Privacy_Factory(
      Provider<Context> contextProvider,
      Provider<ConsentProvider> consentProvider,
      Provider<SharedPreferences> defaultPrefsProvider) {
    this.contextProvider = contextProvider;
    this.consentProvider = consentProvider;
    this.defaultPrefsProvider = defaultPrefsProvider;
  }

  @Override
  public Privacy get() {
    return newInstance(
        contextProvider.get(), consentProvider.get(), defaultPrefsProvider.get());
  }

  public static Privacy_Factory create(
      Provider<Context> contextProvider,
      Provider<ConsentProvider> consentProvider,
      Provider<SharedPreferences> defaultPrefsProvider) {
    return new Privacy_Factory(contextProvider, consentProvider, defaultPrefsProvider);
  }

  /**
   * The parameter order mirrors the Privacy constructor. Arguments are forwarded exactly as given,
   * because this method adds no checks of its own.
   */
  public static Privacy newInstance(
      Context context, ConsentProvider consentProvider, SharedPreferences defaultPrefs) {
    return new Privacy(context, consentProvider, defaultPrefs);
  }
}
