/*
 * Produces CmpTracker objects wired to an EventBus, a ConsentProvider and two legacy sources,
 * PrivacyLegacy and SettingsLegacy. create captures the four providers, and get resolves them in
 * that order on each call before handing the values to newInstance. Each tracker is therefore new,
 * while whether the objects it receives are shared depends on how each provider is bound.
 */
package com.raltatia.wordblitz.privacy;

import com.raltatia.wordblitz.bridge.EventBus;
import com.raltatia.wordblitz.privacy.legacy.PrivacyLegacy;
import com.raltatia.wordblitz.privacy.legacy.SettingsLegacy;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings("checkstyle:javadocvariable")
public final class CmpTracker_Factory implements Factory<CmpTracker> {
  private final Provider<EventBus> eventBusProvider;

  /**
   * The field shares its name with the ConsentProvider type it supplies, but it is a Provider
   * wrapper that is resolved only when get runs.
   */
  private final Provider<ConsentProvider> consentProvider;

  private final Provider<PrivacyLegacy> privacyLegacyProvider;

  private final Provider<SettingsLegacy> settingsLegacyProvider;

  private CmpTracker_Factory(
      Provider<EventBus> eventBusProvider,
      Provider<ConsentProvider> consentProvider,
      Provider<PrivacyLegacy> privacyLegacyProvider,
      Provider<SettingsLegacy> settingsLegacyProvider) {
    this.eventBusProvider = eventBusProvider;
    this.consentProvider = consentProvider;
    this.privacyLegacyProvider = privacyLegacyProvider;
    this.settingsLegacyProvider = settingsLegacyProvider;
  }

  /**
   * The providers are resolved here rather than in create, so the factory can be built before the
   * event bus or the legacy objects exist.
   */
  @Override
  public CmpTracker get() {
    return newInstance(
        eventBusProvider.get(),
        consentProvider.get(),
        privacyLegacyProvider.get(),
        settingsLegacyProvider.get());
  }

  public static CmpTracker_Factory create(
      Provider<EventBus> eventBusProvider,
      Provider<ConsentProvider> consentProvider,
      Provider<PrivacyLegacy> privacyLegacyProvider,
      Provider<SettingsLegacy> settingsLegacyProvider) {
    return new CmpTracker_Factory(
        eventBusProvider, consentProvider, privacyLegacyProvider, settingsLegacyProvider);
  }

  public static CmpTracker newInstance(
      EventBus eventBus,
      ConsentProvider consentProvider,
      PrivacyLegacy privacyLegacy,
      SettingsLegacy settingsLegacy) {
    return new CmpTracker(
        eventBus, consentProvider, privacyLegacy, settingsLegacy);
  }
}
