/*
 * Supplies a Facebook SDK CallbackManager to Dagger from
 * WebActivityModule.providesCallbackManager. The factory stores only the module.
 */
package com.raltatia.wordblitz;

import com.facebook.CallbackManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WebActivityModule_ProvidesCallbackManagerFactory implements Factory<CallbackManager> {
  private final WebActivityModule module;

  private WebActivityModule_ProvidesCallbackManagerFactory(WebActivityModule module) {
    this.module = module;
  }

  @Override
  public CallbackManager get() {
    // Calls the module on each get(), so whether callers share one CallbackManager depends on the
    // module method or on scoping around this factory.
    return providesCallbackManager(module);
  }

  public static WebActivityModule_ProvidesCallbackManagerFactory create(WebActivityModule module) {
    return new WebActivityModule_ProvidesCallbackManagerFactory(module);
  }

  public static CallbackManager providesCallbackManager(WebActivityModule instance) {
    // A null from the module fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesCallbackManager());
  }
}
