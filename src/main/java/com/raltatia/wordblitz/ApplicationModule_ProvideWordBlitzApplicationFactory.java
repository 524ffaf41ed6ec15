/*
 * Supplies the WordBlitzApplication instance to Dagger from
 * ApplicationModule.provideWordBlitzApplication, so other bindings can depend on the application
 * without building it.
 */
package com.raltatia.wordblitz;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideWordBlitzApplicationFactory implements Factory<WordBlitzApplication> {
  private final ApplicationModule module;

  private ApplicationModule_ProvideWordBlitzApplicationFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public WordBlitzApplication get() {
    // Calls the module each time; whatever instance the module returns is passed on unchanged.
    return provideWordBlitzApplication(module);
  }

  public static ApplicationModule_ProvideWordBlitzApplicationFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideWordBlitzApplicationFactory(module);
  }

  public static WordBlitzApplication provideWordBlitzApplication(ApplicationModule instance) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideWordBlitzApplication());
  }
}
