/*
 * Builds IsShareChannelAvailable objects through Dagger's Factory interface. create wraps an
 * Activity provider, and each get pulls an Activity from that provider and hands it to
 * newInstance, which constructs a fresh IsShareChannelAvailable.
 */
package com.raltatia.wordblitz.bridge.command;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class IsShareChannelAvailable_Factory implements Factory<IsShareChannelAvailable> {
  private final Provider<Activity> activityProvider;

  private IsShareChannelAvailable_Factory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public IsShareChannelAvailable get() {
    // The provider is asked again on every call, so this factory keeps no Activity of its own.
    return newInstance(activityProvider.get());
  }

  public static IsShareChannelAvailable_Factory create(Provider<Activity> activityProvider) {
    return new IsShareChannelAvailable_Factory(activityProvider);
  }

  public static IsShareChannelAvailable newInstance(Activity activity) {
    return new IsShareChannelAvailable(activity);
  }
}
