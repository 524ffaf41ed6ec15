/*
 * Supplies IsCcpaPersonalizedAdEnabled objects whose only dependency is a Settings, taken from the
 * stored provider each time get() runs.
 */
package com.raltatia.wordblitz.bridge.command;

import com.raltatia.wordblitz.privacy.Settings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IsCcpaPersonalizedAdEnabled_Factory
        implements Factory<IsCcpaPersonalizedAdEnabled> {
  private final Provider<Settings> settingsProvider;

  public IsCcpaPersonalizedAdEnabled_Factory(Provider<Settings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  @Override
  public IsCcpaPersonalizedAdEnabled get() {
    // The provider is asked on every call, not at construction, so each call produces a new
    // command built from a freshly requested Settings.
    return newInstance(settingsProvider.get());
  }

  public static IsCcpaPersonalizedAdEnabled_Factory create(Provider<Settings> settingsProvider) {
    return new IsCcpaPersonalizedAdEnabled_Factory(settingsProvider);
  }

  public static IsCcpaPersonalizedAdEnabled newInstance(Settings settings) {
    return new IsCcpaPersonalizedAdEnabled(settings);
  }
}
