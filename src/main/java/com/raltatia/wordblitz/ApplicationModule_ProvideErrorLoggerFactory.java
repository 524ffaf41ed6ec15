/*
 * Supplies ErrorLogger to Dagger from ApplicationModule.provideErrorLogger, which takes no
 * arguments, so the factory holds only the module.
 */
package com.raltatia.wordblitz;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideErrorLoggerFactory implements Factory<ErrorLogger> {
  private final ApplicationModule module;

  private ApplicationModule_ProvideErrorLoggerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public ErrorLogger get() {
    return provideErrorLogger(module);
  }

  public static ApplicationModule_ProvideErrorLoggerFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideErrorLoggerFactory(module);
  }

  public static ErrorLogger provideErrorLogger(ApplicationModule instance) {
    // Throws NullPointerException instead of returning null when the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideErrorLogger());
  }
}
