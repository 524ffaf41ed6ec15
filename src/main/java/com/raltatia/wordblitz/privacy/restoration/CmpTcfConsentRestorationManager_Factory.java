/*
 * Builds CmpTcfConsentRestorationManager objects for Dagger from the same six dependencies as the
 * CCPA factory: settings, consent, CMP store, CMP instance, restoration checker and error logger.
 * create is the only way to obtain a factory, and it keeps one provider per dependency. get
 * resolves each provider and passes the results to newInstance, which alone calls the manager's
 * constructor. Each get yields a new manager, and any sharing of the dependencies is decided by
 * their providers.
 */
package com.raltatia.wordblitz.privacy.restoration;

import com.raltatia.wordblitz.ErrorLogger;
import com.raltatia.wordblitz.privacy.CmpInstanceProvider;
import com.raltatia.wordblitz.privacy.CmpStore;
import com.raltatia.wordblitz.privacy.ConsentProvider;
import com.raltatia.wordblitz.privacy.legacy.SettingsLegacy;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CmpTcfConsentRestorationManager_Factory implements Factory<CmpTcfConsentRestorationManager> {
  private final Provider<SettingsLegacy> settingsLegacyProvider;

  private final Provider<ConsentProvider> consentProvider;

  private final Provider<CmpStore> cmpStoreProvider;

  private final Provider<CmpInstanceProvider> cmpInstanceProvider;

  private final Provider<ConsentRestorationChecker> consentRestorationCheckerProvider;

  private final Provider<ErrorLogger> errorLoggerProvider;

  /**
   * Private, so the six providers can only be supplied through create.
   */
  private CmpTcfConsentRestorationManager_Factory(Provider<SettingsLegacy> settingsLegacyProvider,
      Provider<ConsentProvider> consentProvider, Provider<CmpStore> cmpStoreProvider,
      Provider<CmpInstanceProvider> cmpInstanceProvider,
      Provider<ConsentRestorationChecker> consentRestorationCheckerProvider,
      Provider<ErrorLogger> errorLoggerProvider) {
    this.settingsLegacyProvider = settingsLegacyProvider;
    this.consentProvider = consentProvider;
    this.cmpStoreProvider = cmpStoreProvider;
    this.cmpInstanceProvider = cmpInstanceProvider;
    this.consentRestorationCheckerProvider = consentRestorationCheckerProvider;
    this.errorLoggerProvider = errorLoggerProvider;
  }

  @Override
  public CmpTcfConsentRestorationManager get() {
    // Arguments are evaluated left to right, so the providers are queried in constructor order.
    // The order here must line up with newInstance's parameters, which mirror the constructor.
    return newInstance(settingsLegacyProvider.get(), consentProvider.get(), cmpStoreProvider.get(), cmpInstanceProvider.get(), consentRestorationCheckerProvider.get(), errorLoggerProvider.get());
  }

  public static CmpTcfConsentRestorationManager_Factory create(
      Provider<SettingsLegacy> settingsLegacyProvider,
      Provider<ConsentProvider> consentProvider, Provider<CmpStore> cmpStoreProvider,
      Provider<CmpInstanceProvider> cmpInstanceProvider,
      Provider<ConsentRestorationChecker> consentRestorationCheckerProvider,
      Provider<ErrorLogger> errorLoggerProvider) {
    return new CmpTcfConsentRestorationManager_Factory(settingsLegacyProvider, consentProvider, cmpStoreProvider, cmpInstanceProvider, consentRestorationCheckerProvider, errorLoggerProvider);
  }

  /**
   * Needs no providers, so code holding all six objects can build a manager exactly as get does.
   */
  public static CmpTcfConsentRestorationManager newInstance(SettingsLegacy settingsLegacy,
      ConsentProvider consentProvider, CmpStore cmpStore, CmpInstanceProvider cmpInstanceProvider,
      ConsentRestorationChecker consentRestorationChecker, ErrorLogger errorLogger) {
    return new CmpTcfConsentRestorationManager(settingsLegacy, consentProvider, cmpStore, cmpInstanceProvider, consentRestorationChecker, errorLogger);
  }
}
