/*
 * Builds CmpCcpaConsentRestorationManager objects for Dagger from six dependencies: settings,
 * consent, CMP store, CMP instance, restoration checker and error logger. A factory is obtained
 * only through create, which stores one provider per dependency. get then resolves all six and
 * forwards them to newInstance, the single place that calls the manager's constructor. Every get
 * call constructs a fresh manager, while whether the dependencies themselves are shared rests with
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

public final class CmpCcpaConsentRestorationManager_Factory implements Factory<CmpCcpaConsentRestorationManager> {
  private final Provider<SettingsLegacy> settingsLegacyProvider;

  private final Provider<ConsentProvider> consentProvider;

  private final Provider<CmpStore> cmpStoreProvider;

  private final Provider<CmpInstanceProvider> cmpInstanceProvider;

  private final Provider<ConsentRestorationChecker> consentRestorationCheckerProvider;

  private final Provider<ErrorLogger> errorLoggerProvider;

  /**
   * Private, so the six providers can only be supplied through create.
   */
  private CmpCcpaConsentRestorationManager_Factory(
      Provider<SettingsLegacy> settingsLegacyProvider,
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
  public CmpCcpaConsentRestorationManager get() {
    // Java evaluates these arguments left to right, so the providers are asked in constructor
    // order. The argument order must match newInstance's parameter list, which mirrors the
    // constructor.
    return newInstance(settingsLegacyProvider.get(), consentProvider.get(), cmpStoreProvider.get(), cmpInstanceProvider.get(), consentRestorationCheckerProvider.get(), errorLoggerProvider.get());
  }

  public static CmpCcpaConsentRestorationManager_Factory create(
      Provider<SettingsLegacy> settingsLegacyProvider,
      Provider<ConsentProvider> consentProvider, Provider<CmpStore> cmpStoreProvider,
      Provider<CmpInstanceProvider> cmpInstanceProvider,
      Provider<ConsentRestorationChecker> consentRestorationCheckerProvider,
      Provider<ErrorLogger> errorLoggerProvider) {
    return new CmpCcpaConsentRestorationManager_Factory(settingsLegacyProvider, consentProvider, cmpStoreProvider, cmpInstanceProvider, consentRestorationCheckerProvider, errorLoggerProvider);
  }

  /**
   * Skips providers entirely, so code that already holds the six objects can build a manager the
   * same way get does.
   */
  public static CmpCcpaConsentRestorationManager newInstance(SettingsLegacy settingsLegacy,
      ConsentProvider consentProvider, CmpStore cmpStore, CmpInstanceProvider cmpInstanceProvider,
      ConsentRestorationChecker consentRestorationChecker, ErrorLogger errorLogger) {
    return new CmpCcpaConsentRestorationManager(settingsLegacy, consentProvider, cmpStore, cmpInstanceProvider, consentRestorationChecker, errorLogger);
  }
}
