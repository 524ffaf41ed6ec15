/*
 * Creates a DeviceInfo command around the Activity from its provider, building a new command on
 * every get().
 */
package com.raltatia.wordblitz.bridge.command;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DeviceInfo_Factory implements Factory<DeviceInfo> {
  private final Provider<Activity> activityProvider;

  private DeviceInfo_Factory(
      Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public DeviceInfo get() {
    // The Activity is read here, not in the constructor, so the factory can exist before any
    // Activity does.
    return newInstance(activityProvider.get());
  }

  public static DeviceInfo_Factory create(
      Provider<Activity> activityProvider) {
    return new DeviceInfo_Factory(activityProvider);
  }

  public static DeviceInfo newInstance(
      Activity activity) {
    return new DeviceInfo(activity);
  }
}
