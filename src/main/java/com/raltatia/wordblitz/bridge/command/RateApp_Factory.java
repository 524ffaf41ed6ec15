/*
 * Supplies RateApp objects, which need both an Activity and a Play Core ReviewManager, through
 * Dagger's Factory interface. create stores one provider for each, and get pulls one value from
 * each and passes both to newInstance.
 */
package com.raltatia.wordblitz.bridge.command;

import android.app.Activity;

import com.google.android.play.core.review.ReviewManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RateApp_Factory implements Factory<RateApp> {
  private final Provider<Activity> activityProvider;

  private final Provider<ReviewManager> reviewManagerProvider;

  private RateApp_Factory(Provider<Activity> activityProvider,
      Provider<ReviewManager> reviewManagerProvider) {
    this.activityProvider = activityProvider;
    this.reviewManagerProvider = reviewManagerProvider;
  }

  @Override
  public RateApp get() {
    // Both providers are queried on every call, the Activity first and then the ReviewManager,
    // matching the order of newInstance's parameters.
    return newInstance(activityProvider.get(), reviewManagerProvider.get());
  }

  public static RateApp_Factory create(Provider<Activity> activityProvider,
      Provider<ReviewManager> reviewManagerProvider) {
    return new RateApp_Factory(activityProvider, reviewManagerProvider);
  }

  public static RateApp newInstance(Activity activity, ReviewManager reviewManager) {
    return new RateApp(activity, reviewManager);
  }
}
