/*
 * Builds a GetPrivacyConfig command from the ConsentProvider and an Activity, creating a new
 * command on every get(). The consent provider comes first and the Activity second, matching the
 * constructor.
 */
package com.raltatia.wordblitz.bridge.command;

import android.app.Activity;

import com.raltatia.wordblitz.privacy.ConsentProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetPrivacyConfig_Factory implements Factory<GetPrivacyConfig> {
  private final Provider<ConsentProvider> consentProviderProvider;

  private final Provider<Activity> contextProvider;

  private GetPrivacyConfig_Factory(
      Provider<ConsentProvider> consentProviderProvider,
      Provider<Activity> contextProvider) {
    this.consentProviderProvider = consentProviderProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public GetPrivacyConfig get() {
    // Both providers are asked only when a command is requested, so neither the Activity nor the
    // consent source is needed to create the factory.
    return newInstance(consentProviderProvider.get(), contextProvider.get());
  }

  public static GetPrivacyConfig_Factory create(
      Provider<ConsentProvider> consentProviderProvider,
      Provider<Activity> contextProvider) {
    return new GetPrivacyConfig_Factory(consentProviderProvider, contextProvider);
  }

  public static GetPrivacyConfig newInstance(
      ConsentProvider consentProvider,
      Activity context) {
    return new GetPrivacyConfig(consentProvider, context);
  }
}
