/*
 * Supplies the concrete WebActivity to Dagger from WebActivityModule.providesWebActivity, holding
 * only the module.
 */
package com.raltatia.wordblitz;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WebActivityModule_ProvidesWebActivityFactory implements Factory<WebActivity> {
  private final WebActivityModule module;

  private WebActivityModule_ProvidesWebActivityFactory(WebActivityModule module) {
    this.module = module;
  }

  @Override
  public WebActivity get() {
    // Each get() calls the module again; this class caches nothing.
    return providesWebActivity(module);
  }

  public static WebActivityModule_ProvidesWebActivityFactory create(WebActivityModule module) {
    return new WebActivityModule_ProvidesWebActivityFactory(module);
  }

  public static WebActivity providesWebActivity(WebActivityModule instance) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesWebActivity());
  }
}
