/*
 * Builds SingularEventLogger instances for Dagger, taking a SingularEventQueueLogger from the
 * injected provider on each get() call and passing it to the constructor.
 */
package com.raltatia.wordblitz.analytics.singular;

import dagger.internal.Factory;

import javax.inject.Provider;

final public class SingularEventLogger_Factory implements Factory<SingularEventLogger> {
  final private Provider<SingularEventQueueLogger> queueLoggerProvider;

  public SingularEventLogger_Factory(Provider<SingularEventQueueLogger> queueLoggerProvider) {
    this.queueLoggerProvider = queueLoggerProvider;
  }

  @Override
  public SingularEventLogger get() {
    // The queue logger is fetched on every call, so whether loggers share one queue depends on how
    // that provider is scoped.
    return newInstance(queueLoggerProvider.get());
  }

  public static SingularEventLogger_Factory create(Provider<SingularEventQueueLogger> queueLoggerProvider) {
    return new SingularEventLogger_Factory(queueLoggerProvider);
  }

  public static SingularEventLogger newInstance(SingularEventQueueLogger queueLogger) {
    return new SingularEventLogger(queueLogger);
  }
}
