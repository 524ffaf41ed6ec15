/*
 * Supplies ToggleUiMode objects through Dagger's Factory interface. create stores a UiModeToggle
 * provider, and each get takes a toggle from it and passes it to newInstance, which constructs a
 * new ToggleUiMode.
 */
package com.raltatia.wordblitz.bridge.command;

import com.raltatia.wordblitz.UiModeToggle;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ToggleUiMode_Factory implements Factory<ToggleUiMode> {
  private final Provider<UiModeToggle> uiModeToggleProvider;

  private ToggleUiMode_Factory(Provider<UiModeToggle> uiModeToggleProvider) {
    this.uiModeToggleProvider = uiModeToggleProvider;
  }

  @Override
  public ToggleUiMode get() {
    // The toggle is requested on every call, so each ToggleUiMode gets whatever the provider
    // returns at that moment.
    return newInstance(uiModeToggleProvider.get());
  }

  public static ToggleUiMode_Factory create(Provider<UiModeToggle> uiModeToggleProvider) {
    return new ToggleUiMode_Factory(uiModeToggleProvider);
  }

  public static ToggleUiMode newInstance(UiModeToggle uiModeToggle) {
    return new ToggleUiMode(uiModeToggle);
  }
}
