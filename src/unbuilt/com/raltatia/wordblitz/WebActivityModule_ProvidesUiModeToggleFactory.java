/*
 * Wraps WebActivityModule's providesUiModeToggle as a Factory for UiModeToggle, and every get()
 * calls the same stored module instance again.
 */
package com.raltatia.wordblitz;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WebActivityModule_ProvidesUiModeToggleFactory
    implements Factory<UiModeToggle> {
  private final WebActivityModule module;

  public WebActivityModule_ProvidesUiModeToggleFactory(WebActivityModule module) {
    this.module = module;
  }

  @Override
  public UiModeToggle get() {
    return providesUiModeToggle(module);
  }

  public static WebActivityModule_ProvidesUiModeToggleFactory create(WebActivityModule module) {
    return new WebActivityModule_ProvidesUiModeToggleFactory(module);
  }

  public static UiModeToggle providesUiModeToggle(WebActivityModule instance) {
    // A null from the module causes a NullPointerException here instead of being passed on, so
    // get() returns only non-null toggles.
    return Preconditions.checkNotNullFromProvides(instance.providesUiModeToggle());
  }
}
