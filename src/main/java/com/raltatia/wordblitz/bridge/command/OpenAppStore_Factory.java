/*
 * Supplies OpenAppStore objects through Dagger's Factory interface. create keeps an Activity
 * provider, and each get asks it for an Activity and passes that to newInstance, which constructs
 * a new OpenAppStore.
 */
package com.raltatia.wordblitz.bridge.command;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OpenAppStore_Factory implements Factory<OpenAppStore> {
  private final Provider<Activity> activityProvider;

  private OpenAppStore_Factory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public OpenAppStore get() {
    return newInstance(activityProvider.get());
  }

  public static OpenAppStore_Factory create(Provider<Activity> activityProvider) {
    return new OpenAppStore_Factory(activityProvider);
  }

  public static OpenAppStore newInstance(Activity activity) {
    return new OpenAppStore(activity);
  }
}
