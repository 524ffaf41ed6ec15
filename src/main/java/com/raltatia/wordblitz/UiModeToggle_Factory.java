/*
 * Builds UiModeToggle by calling its constructor with the Activity fetched from activityProvider,
 * creating a new toggle on each get().
 */
package com.raltatia.wordblitz;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UiModeToggle_Factory implements Factory<UiModeToggle> {
  private final Provider<Activity> activityProvider;

  private UiModeToggle_Factory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public UiModeToggle get() {
    // The Activity is resolved only when get() runs, not when the factory is created.
    return newInstance(activityProvider.get());
  }

  public static UiModeToggle_Factory create(Provider<Activity> activityProvider) {
    return new UiModeToggle_Factory(activityProvider);
  }

  public static UiModeToggle newInstance(Activity activity) {
    return new UiModeToggle(activity);
  }
}
