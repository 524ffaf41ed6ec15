/*
 * Supplies GetGdprConsent objects: each get() reads one Settings from the held provider and hands
 * it to the constructor.
 */
package com.raltatia.wordblitz.bridge.command;

import com.raltatia.wordblitz.privacy.Settings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetGdprConsent_Factory implements Factory<GetGdprConsent> {
  private final Provider<Settings> settingsProvider;

  public GetGdprConsent_Factory(Provider<Settings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  @Override
  public GetGdprConsent get() {
    return newInstance(settingsProvider.get());
  }

  public static GetGdprConsent_Factory create(Provider<Settings> settingsProvider) {
    return new GetGdprConsent_Factory(settingsProvider);
  }

  /**
   * Lets callers that already hold a Settings build the command directly, without going through
   * the provider.
   */
  public static GetGdprConsent newInstance(Settings settings) {
    return new GetGdprConsent(settings);
  }
}
