/*
 * Supplies Vibrate objects through Dagger's Factory interface. create wraps an Activity provider,
 * and each get asks it for an Activity and passes that to newInstance, which constructs a new
 * Vibrate.
 */
package com.raltatia.wordblitz.bridge.command;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class Vibrate_Factory implements Factory<Vibrate> {
  private final Provider<Activity> activityProvider;

  private Vibrate_Factory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public Vibrate get() {
    return newInstance(activityProvider.get());
  }

  public static Vibrate_Factory create(Provider<Activity> activityProvider) {
    return new Vibrate_Factory(activityProvider);
  }

  public static Vibrate newInstance(Activity activity) {
    return new Vibrate(activity);
  }
}
