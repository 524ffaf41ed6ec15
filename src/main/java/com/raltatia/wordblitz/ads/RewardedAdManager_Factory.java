/*
 * Assembles a RewardedAdManager from the Activity, the EventBus and the AdRequestProvider, reading
 * each provider once per get() and building a new manager every time. Nothing is resolved until
 * get() is called.
 */
package com.raltatia.wordblitz.ads;

import android.app.Activity;

import com.raltatia.wordblitz.bridge.EventBus;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RewardedAdManager_Factory implements Factory<RewardedAdManager> {
  private final Provider<Activity> activityProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<AdRequestProvider> adRequestProviderProvider;

  private RewardedAdManager_Factory(
      Provider<Activity> activityProvider,
      Provider<EventBus> eventBusProvider,
      Provider<AdRequestProvider> adRequestProviderProvider) {
    this.activityProvider = activityProvider;
    this.eventBusProvider = eventBusProvider;
    this.adRequestProviderProvider = adRequestProviderProvider;
  }

  @Override
  public RewardedAdManager get() {
    // Unlike the banner and interstitial factories, this one passes the event bus before the ad
    // request provider, matching RewardedAdManager's constructor. Any direct newInstance call must
    // follow the same order.
    return newInstance(
        activityProvider.get(),
        eventBusProvider.get(),
        adRequestProviderProvider.get());
  }

  public static RewardedAdManager_Factory create(
      Provider<Activity> activityProvider,
      Provider<EventBus> eventBusProvider,
      Provider<AdRequestProvider> adRequestProviderProvider) {
    return new RewardedAdManager_Factory(
        activityProvider, eventBusProvider, adRequestProviderProvider);
  }

  public static RewardedAdManager newInstance(
      Activity activity,
      EventBus eventBus,
      AdRequestProvider adRequestProvider) {
    return new RewardedAdManager(activity, eventBus, adRequestProvider);
  }
}
