/*
 * Builds an EventsLogger from the FirebaseAnalytics instance and the ConsentProvider. Both come
 * from providers at each get(), so every call yields a new logger holding whatever the providers
 * return then. The logger receives its consent source together with its analytics sink.
 */
package com.raltatia.wordblitz.analytics;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.raltatia.wordblitz.privacy.ConsentProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EventsLogger_Factory implements Factory<EventsLogger> {
  private final Provider<FirebaseAnalytics> analyticsLoggerProvider;

  private final Provider<ConsentProvider> consentProviderProvider;

  private EventsLogger_Factory(
      Provider<FirebaseAnalytics> analyticsLoggerProvider,
      Provider<ConsentProvider> consentProviderProvider) {
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.consentProviderProvider = consentProviderProvider;
  }

  @Override
  public EventsLogger get() {
    // Both dependencies are resolved here, only when a logger is requested, and in the
    // constructor's order: analytics first, consent second.
    return newInstance(analyticsLoggerProvider.get(), consentProviderProvider.get());
  }

  public static EventsLogger_Factory create(
      Provider<FirebaseAnalytics> analyticsLoggerProvider,
      Provider<ConsentProvider> consentProviderProvider) {
    return new EventsLogger_Factory(analyticsLoggerProvider, consentProviderProvider);
  }

  public static EventsLogger newInstance(
      FirebaseAnalytics analyticsLogger,
      ConsentProvider consentProvider) {
    return new EventsLogger(analyticsLogger, consentProvider);
  }
}
