/*
 * Builds IapManager objects for the dependency graph. On each call, get asks the stored provider
 * for a WebActivity and hands it to newInstance, so every call yields a new manager tied to
 * whatever activity the provider returns at that moment.
 */
package com.raltatia.wordblitz.iap;

import com.raltatia.wordblitz.WebActivity;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings("checkstyle:javadocvariable")
public final class IapManager_Factory implements Factory<IapManager> {
  private final Provider<WebActivity> activityProvider;

  private IapManager_Factory(Provider<WebActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public IapManager get() {
    return newInstance(activityProvider.get());
  }

  public static IapManager_Factory create(Provider<WebActivity> activityProvider) {
    return new IapManager_Factory(activityProvider);
  }

  public static IapManager newInstance(WebActivity activity) {
    return new IapManager(activity);
  }
}
