/*
 * Exposes the module's providesIap method as a Factory for IapManager by holding one
 * WebActivityModule and passing each get() on to it.
 */
package com.raltatia.wordblitz;

import com.raltatia.wordblitz.iap.IapManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WebActivityModule_ProvidesIapFactory
    implements Factory<IapManager> {
  private final WebActivityModule module;

  public WebActivityModule_ProvidesIapFactory(WebActivityModule module) {
    this.module = module;
  }

  @Override
  public IapManager get() {
    return providesIap(module);
  }

  public static WebActivityModule_ProvidesIapFactory create(WebActivityModule module) {
    return new WebActivityModule_ProvidesIapFactory(module);
  }

  public static IapManager providesIap(WebActivityModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // IapManager never reaches the code that asked for it.
    return Preconditions.checkNotNullFromProvides(instance.providesIap());
  }
}
