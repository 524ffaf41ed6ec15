/*
 * Dagger factory for IsReady: create keeps the ErrorLogger provider, and each get reads it and
 * passes the logger to newInstance, which builds a new IsReady.
 */
package com.raltatia.wordblitz.bridge.command;

import com.raltatia.wordblitz.ErrorLogger;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class IsReady_Factory implements Factory<IsReady> {
  private final Provider<ErrorLogger> errorLoggerProvider;

  private IsReady_Factory(
      Provider<ErrorLogger> errorLoggerProvider) {
    this.errorLoggerProvider = errorLoggerProvider;
  }

  @Override
  public IsReady get() {
    return newInstance(errorLoggerProvider.get());
  }

  public static IsReady_Factory create(
      Provider<ErrorLogger> errorLoggerProvider) {
    return new IsReady_Factory(errorLoggerProvider);
  }

  public static IsReady newInstance(
      ErrorLogger errorLogger) {
    return new IsReady(errorLogger);
  }
}
