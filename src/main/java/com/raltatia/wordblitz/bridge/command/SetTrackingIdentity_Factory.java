/*
 * Supplies SetTrackingIdentity objects through Dagger's Factory interface. create keeps an
 * EventsLogger provider, and each get fetches a logger from it and passes it to newInstance, which
 * constructs a new SetTrackingIdentity.
 */
package com.raltatia.wordblitz.bridge.command;

import com.raltatia.wordblitz.analytics.EventsLogger;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SetTrackingIdentity_Factory implements Factory<SetTrackingIdentity> {
  private final Provider<EventsLogger> eventsLoggerProvider;

  private SetTrackingIdentity_Factory(Provider<EventsLogger> eventsLoggerProvider) {
    this.eventsLoggerProvider = eventsLoggerProvider;
  }

  @Override
  public SetTrackingIdentity get() {
    // Returns a new SetTrackingIdentity on each call; whether the loggers are shared depends on
    // the provider given to create.
    return newInstance(eventsLoggerProvider.get());
  }

  public static SetTrackingIdentity_Factory create(Provider<EventsLogger> eventsLoggerProvider) {
    return new SetTrackingIdentity_Factory(eventsLoggerProvider);
  }

  public static SetTrackingIdentity newInstance(EventsLogger eventsLogger) {
    return new SetTrackingIdentity(eventsLogger);
  }
}
