/*
 * Builds InterstitialManager objects from an Android Activity and a PersonalizeAds object. get()
 * resolves both providers and passes them to newInstance, which calls the manager constructor
 * directly.
 */
package com.raltatia.wordblitz;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InterstitialManager_Factory implements Factory<InterstitialManager> {
  private final Provider<Activity> activityProvider;

  private final Provider<PersonalizeAds> personalizedAdsProvider;

  public InterstitialManager_Factory(
      Provider<Activity> activityProvider, Provider<PersonalizeAds> personalizedAdsProvider) {
    this.activityProvider = activityProvider;
    this.personalizedAdsProvider = personalizedAdsProvider;
  }

  @Override
  public InterstitialManager get() {
    // The Activity is resolved on each call, so every manager is tied to whatever Activity the
    // provider supplies at that moment.
    return newInstance(activityProvider.get(), personalizedAdsProvider.get());
  }

  public static InterstitialManager_Factory create(
      Provider<Activity> activityProvider, Provider<PersonalizeAds> personalizedAdsProvider) {
    return new InterstitialManager_Factory(activityProvider, personalizedAdsProvider);
  }

  /**
   * The activity comes first and the personalization object second, matching the constructor's
   * parameter order.
   */
  public static InterstitialManager newInstance(
      Activity activity, PersonalizeAds personalizedAds) {
    return new InterstitialManager(activity, personalizedAds);
  }
}
