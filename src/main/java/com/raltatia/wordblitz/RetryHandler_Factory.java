/*
 * Builds RetryHandler by calling its constructor with the ErrorLogger fetched from
 * errorLoggerProvider. newInstance lets callers build one with a logger already at hand.
 */
package com.raltatia.wordblitz;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RetryHandler_Factory implements Factory<RetryHandler> {
  private final Provider<ErrorLogger> errorLoggerProvider;

  private RetryHandler_Factory(Provider<ErrorLogger> errorLoggerProvider) {
    this.errorLoggerProvider = errorLoggerProvider;
  }

  @Override
  public RetryHandler get() {
    // Unlike the module-backed factories there is no null check, because a constructor cannot
    // return null; a new RetryHandler is made on every call.
    return newInstance(errorLoggerProvider.get());
  }

  public static RetryHandler_Factory create(Provider<ErrorLogger> errorLoggerProvider) {
    return new RetryHandler_Factory(errorLoggerProvider);
  }

  public static RetryHandler newInstance(ErrorLogger errorLogger) {
    return new RetryHandler(errorLogger);
  }
}
