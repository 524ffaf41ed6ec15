/*
 * Supplies Back objects for Dagger, building each one from an Activity taken from the stored
 * provider.
 */
package com.raltatia.wordblitz.bridge.command;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class Back_Factory implements Factory<Back> {
  private final Provider<Activity> activityProvider;

  private Back_Factory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public Back get() {  
    // The provider is asked again on every call, and no Back is cached, so each call returns a new
    // instance.
    return newInstance(activityProvider.get());
  }

  public static Back_Factory create(Provider<Activity> activityProvider) {
    return new Back_Factory(activityProvider);
  }

  /**
   * Lets callers build a Back directly from an Activity, with no factory.
   */
  public static Back newInstance(Activity activity) {
    return new Back(activity);
  }
}
