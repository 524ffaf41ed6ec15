/*
 * Supplies Share objects through Dagger's Factory interface. create wraps an Activity provider,
 * and each get asks it for an Activity and passes that to newInstance, which constructs a new
 * Share.
 */
package com.raltatia.wordblitz.bridge.command;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class Share_Factory implements Factory<Share> {
  private final Provider<Activity> activityProvider;

  private Share_Factory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public Share get() {
    return newInstance(activityProvider.get());
  }

  public static Share_Factory create(Provider<Activity> activityProvider) {
    return new Share_Factory(activityProvider);
  }

  public static Share newInstance(Activity activity) {
    return new Share(activity);
  }
}
