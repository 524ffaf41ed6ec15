/*
 * Assembles a BannerAdManager from three providers: the Activity, the AdRequestProvider and the
 * EventBus. Each get() reads every provider once and constructs a new manager. The manager is
 * therefore tied to whichever Activity the provider returns at that moment, and this class keeps
 * no manager between calls.
 */
package com.raltatia.wordblitz.ads;

import android.app.Activity;

import com.raltatia.wordblitz.bridge.EventBus;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BannerAdManager_Factory implements Factory<BannerAdManager> {
  private final Provider<Activity> activityProvider;

  private final Provider<AdRequestProvider> adRequestProviderProvider;

  private final Provider<EventBus> eventBusProvider;

  private BannerAdManager_Factory(
      Provider<Activity> activityProvider,
      Provider<AdRequestProvider> adRequestProviderProvider,
      Provider<EventBus> eventBusProvider) {
    this.activityProvider = activityProvider;
    this.adRequestProviderProvider = adRequestProviderProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public BannerAdManager get() {
    // The providers are read in the constructor's order: activity, ad request provider, event bus.
    // They are read here rather than in the constructor, so nothing is resolved until a manager is
    // wanted.
    return newInstance(
        activityProvider.get(),
        adRequestProviderProvider.get(),
        eventBusProvider.get());
  }

  public static BannerAdManager_Factory create(
      Provider<Activity> activityProvider,
      Provider<AdRequestProvider> adRequestProviderProvider,
      Provider<EventBus> eventBusProvider) {
    return new BannerAdManager_Factory(
        activityProvider, adRequestProviderProvider, eventBusProvider);
  }

  public static BannerAdManager newInstance(
      Activity activity,
      AdRequestProvider adRequestProvider,
      EventBus eventBus) {
    return new BannerAdManager(activity, adRequestProvider, eventBus);
  }
}
