/*
 * Creates a ContactSupport command bound to the Activity from its provider, building a new command
 * on every get().
 */
package com.raltatia.wordblitz.bridge.command;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ContactSupport_Factory implements Factory<ContactSupport> {
  private final Provider<Activity> activityProvider;

  private ContactSupport_Factory(
      Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public ContactSupport get() {
    // The Activity is resolved only at get() time, so the command receives whatever Activity the
    // provider returns at that moment.
    return newInstance(activityProvider.get());
  }

  public static ContactSupport_Factory create(
      Provider<Activity> activityProvider) {
    return new ContactSupport_Factory(activityProvider);
  }

  public static ContactSupport newInstance(
      Activity activity) {
    return new ContactSupport(activity);
  }
}
