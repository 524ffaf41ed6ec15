/*
 * Builds LogSingularEvent commands for Dagger, asking the injected provider for a
 * SingularEventLogger on every get() and handing it to the constructor.
 */
package com.raltatia.wordblitz.bridge.command;

import com.raltatia.wordblitz.analytics.singular.SingularEventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

final public class LogSingularEvent_Factory implements Factory<LogSingularEvent> {
  final private Provider<SingularEventLogger> singularProvidider;

  public LogSingularEvent_Factory(Provider<SingularEventLogger> singularProvidider) {
    this.singularProvidider = singularProvidider;
  }

  @Override
  public LogSingularEvent get() {
    // A new command is built per call, and the logger it gets is whatever the provider returns,
    // shared across commands only if that provider is scoped.
    return newInstance(singularProvidider.get());
  }

  public static LogSingularEvent_Factory create(Provider<SingularEventLogger> singularProvidider) {
    return new LogSingularEvent_Factory(singularProvidider);
  }

  public static LogSingularEvent newInstance(SingularEventLogger singularLogger) {
    return new LogSingularEvent(singularLogger);
  }
}
