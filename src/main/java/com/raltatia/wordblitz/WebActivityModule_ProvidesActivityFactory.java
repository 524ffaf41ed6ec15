/*
 * Supplies android.app.Activity to Dagger from WebActivityModule.providesActivity, holding only
 * the module because the method takes no arguments.
 */
package com.raltatia.wordblitz;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WebActivityModule_ProvidesActivityFactory implements Factory<Activity> {
  private final WebActivityModule module;

  private WebActivityModule_ProvidesActivityFactory(WebActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    // Each get() asks the module again; nothing is cached here.
    return providesActivity(module);
  }

  public static WebActivityModule_ProvidesActivityFactory create(WebActivityModule module) {
    return new WebActivityModule_ProvidesActivityFactory(module);
  }

  public static Activity providesActivity(WebActivityModule instance) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesActivity());
  }
}
