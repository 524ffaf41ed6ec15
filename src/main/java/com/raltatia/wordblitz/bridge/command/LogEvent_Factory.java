/*
 * Supplies LogEvent objects through Dagger's Factory interface. create wraps an EventsLogger
 * provider, and each get takes a logger from it and passes it to newInstance, which constructs a
 * new LogEvent around that logger.
 */
package com.raltatia.wordblitz.bridge.command;

import com.raltatia.wordblitz.analytics.EventsLogger;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LogEvent_Factory implements Factory<LogEvent> {
  private final Provider<EventsLogger> eventsLoggerProvider;

  private LogEvent_Factory(Provider<EventsLogger> eventsLoggerProvider) {
    this.eventsLoggerProvider = eventsLoggerProvider;
  }

  @Override
  public LogEvent get() {
    return newInstance(eventsLoggerProvider.get());
  }

  public static LogEvent_Factory create(Provider<EventsLogger> eventsLoggerProvider) {
    return new LogEvent_Factory(eventsLoggerProvider);
  }

  public static LogEvent newInstance(EventsLogger eventsLogger) {
    return new LogEvent(eventsLogger);
  }
}
