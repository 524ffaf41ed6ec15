/*
 * Adapts a module method that returns a Facebook AppEventsLogger into a Dagger Factory. The module
 * instance is fixed when the factory is built, while the application context is fetched from its
 * provider on every get(). The static method makes the same call for callers that already hold a
 * module and an application.
 */
package com.raltatia.wordblitz;

import com.facebook.appevents.AppEventsLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideAppEventLoggerFactory implements Factory<AppEventsLogger> {
  private final ApplicationModule module;

  private final Provider<WordBlitzApplication> contextProvider;

  public ApplicationModule_ProvideAppEventLoggerFactory(
      ApplicationModule module, Provider<WordBlitzApplication> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppEventsLogger get() {
    // A new logger is requested from the module on each call unless the module method itself
    // caches one.
    return provideAppEventLogger(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideAppEventLoggerFactory create(
      ApplicationModule module, Provider<WordBlitzApplication> contextProvider) {
    return new ApplicationModule_ProvideAppEventLoggerFactory(module, contextProvider);
  }

  public static AppEventsLogger provideAppEventLogger(
      ApplicationModule instance, WordBlitzApplication context) {
    // If the module returns null, Preconditions.checkNotNull throws a NullPointerException with
    // this message, so callers never receive a null logger.
    return Preconditions.checkNotNull(
        instance.provideAppEventLogger(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
