/*
 * Assembles an InterstitialManager from four providers: the Activity, a RetryHandler, the
 * AdRequestProvider and the EventBus. get() calls every provider once and constructs a new
 * manager, and nothing is cached in this class. The static create() only stores the providers, so
 * building the factory never touches the Activity or any other dependency.
 */
package com.raltatia.wordblitz.ads;

import android.app.Activity;

import com.raltatia.wordblitz.RetryHandler;
import com.raltatia.wordblitz.bridge.EventBus;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InterstitialManager_Factory implements Factory<InterstitialManager> {
  private final Provider<Activity> activityProvider;

  private final Provider<RetryHandler> retryHandlerProvider;

  private final Provider<AdRequestProvider> adRequestProviderProvider;

  private final Provider<EventBus> eventBusProvider;

  private InterstitialManager_Factory(
      Provider<Activity> activityProvider,
      Provider<RetryHandler> retryHandlerProvider,
      Provider<AdRequestProvider> adRequestProviderProvider,
      Provider<EventBus> eventBusProvider) {
    this.activityProvider = activityProvider;
    this.retryHandlerProvider = retryHandlerProvider;
    this.adRequestProviderProvider = adRequestProviderProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public InterstitialManager get() {
    // Dependencies are resolved here, in the constructor's order of activity, retry handler, ad
    // request provider and event bus. The same order must be kept when newInstance is called
    // directly with objects the caller already holds.
    return newInstance(
        activityProvider.get(),
        retryHandlerProvider.get(),
        adRequestProviderProvider.get(),
        eventBusProvider.get());
  }

  public static InterstitialManager_Factory create(
      Provider<Activity> activityProvider,
      Provider<RetryHandler> retryHandlerProvider,
      Provider<AdRequestProvider> adRequestProviderProvider,
      Provider<EventBus> eventBusProvider) {
    return new InterstitialManager_Factory(
        activityProvider, retryHandlerProvider, adRequestProviderProvider, eventBusProvider);
  }

  public static InterstitialManager newInstance(
      Activity activity,
      RetryHandler retryHandler,
      AdRequestProvider adRequestProvider,
      EventBus eventBus) {
    return new InterstitialManager(activity, retryHandler, adRequestProvider, eventBus);
  }
}
