/*
 * Supplies Settings objects built from the WordBlitzApplication, which each get() fetches from the
 * held provider. newInstance takes the application directly for callers that already have it.
 */
package com.raltatia.wordblitz.privacy;

import com.raltatia.wordblitz.WordBlitzApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Settings_Factory implements Factory<Settings> {
  private final Provider<WordBlitzApplication> appProvider;

  public Settings_Factory(Provider<WordBlitzApplication> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public Settings get() {
    return newInstance(appProvider.get());
  }

  public static Settings_Factory create(Provider<WordBlitzApplication> appProvider) {
    return new Settings_Factory(appProvider);
  }

  public static Settings newInstance(WordBlitzApplication app) {
    return new Settings(app);
  }
}
