/*
 * Assembles a CmpManager from eleven collaborators: the activity, privacy settings, consent
 * tracking, serialization, stored state, TCF and CCPA consent restoration, error logging and
 * interstitial ads. create stores one provider for each collaborator. get resolves all of them in
 * declaration order and passes the results, by position, to newInstance, which calls the
 * CmpManager constructor. Nothing is cached, so each get builds a new manager from whatever the
 * providers return at that moment.
 */
package com.raltatia.wordblitz.privacy;

import android.app.Activity;

import com.raltatia.wordblitz.ErrorLogger;
import com.raltatia.wordblitz.ads.InterstitialManager;
import com.raltatia.wordblitz.privacy.restoration.CmpCcpaConsentRestorationManager;
import com.raltatia.wordblitz.privacy.restoration.CmpTcfConsentRestorationManager;
import com.raltatia.wordblitz.privacy.serializer.CmpSerializer;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings("checkstyle:javadocvariable")
public final class CmpManager_Factory implements Factory<CmpManager> {
  /**
   * This asks for a plain Activity, whereas IapManager_Factory asks for WebActivity, so the two
   * factories draw on different binding keys.
   */
  private final Provider<Activity> activityProvider;

  private final Provider<Privacy> privacyProvider;

  private final Provider<CmpTracker> cmpTrackerProvider;

  /**
   * The field shares its name with the type it supplies. It holds a provider of
   * CmpInstanceProvider rather than the instance itself, and get resolves it like the others.
   */
  private final Provider<CmpInstanceProvider> cmpInstanceProvider;

  private final Provider<CmpSerializer> cmpSerializerProvider;

  /**
   * ConsentProvider_Factory builds a ConsentProvider from a CmpInstanceProvider, so CmpManager
   * reaches that kind of object twice: once directly, and once through this consent object.
   */
  private final Provider<ConsentProvider> cmpConsentProvider;

  private final Provider<CmpTcfConsentRestorationManager> tcfConsentRestorationManagerProvider;

  private final Provider<CmpCcpaConsentRestorationManager>
      ccpaConsentRestorationManagerProvider;

  private final Provider<CmpStore> cmpStoreProvider;

  private final Provider<ErrorLogger> errorLoggerProvider;

  private final Provider<InterstitialManager> interstitialManagerProvider;

  /**
   * The constructor is private so that construction goes through create. Because every field is
   * final and set only here, a factory's wiring cannot change afterwards.
   */
  private CmpManager_Factory(
      Provider<Activity> activityProvider,
      Provider<Privacy> privacyProvider,
      Provider<CmpTracker> cmpTrackerProvider,
      Provider<CmpInstanceProvider> cmpInstanceProvider,
      Provider<CmpSerializer> cmpSerializerProvider,
      Provider<ConsentProvider> cmpConsentProvider,
      Provider<CmpTcfConsentRestorationManager> tcfConsentRestorationManagerProvider,
      Provider<CmpCcpaConsentRestorationManager> ccpaConsentRestorationManagerProvider,
      Provider<CmpStore> cmpStoreProvider,
      Provider<ErrorLogger> errorLoggerProvider,
      Provider<InterstitialManager> interstitialManagerProvider) {
    this.activityProvider = activityProvider;
    this.privacyProvider = privacyProvider;
    this.cmpTrackerProvider = cmpTrackerProvider;
    this.cmpInstanceProvider = cmpInstanceProvider;
    this.cmpSerializerProvider = cmpSerializerProvider;
    this.cmpConsentProvider = cmpConsentProvider;
    this.tcfConsentRestorationManagerProvider = tcfConsentRestorationManagerProvider;
    this.ccpaConsentRestorationManagerProvider = ccpaConsentRestorationManagerProvider;
    this.cmpStoreProvider = cmpStoreProvider;
    this.errorLoggerProvider = errorLoggerProvider;
    this.interstitialManagerProvider = interstitialManagerProvider;
  }

  /**
   * Java evaluates these arguments left to right. If any provider throws, the exception
   * propagates, the providers after it are not called, and no CmpManager is built.
   */
  @Override
  public CmpManager get() {
    return newInstance(
        activityProvider.get(),
        privacyProvider.get(),
        cmpTrackerProvider.get(),
        cmpInstanceProvider.get(),
        cmpSerializerProvider.get(),
        cmpConsentProvider.get(),
        tcfConsentRestorationManagerProvider.get(),
        ccpaConsentRestorationManagerProvider.get(),
        cmpStoreProvider.get(),
        errorLoggerProvider.get(),
        interstitialManagerProvider.get());
  }

  /**
   * This takes the same providers in the same order as the constructor and newInstance. Adding a
   * dependency means extending all three parameter lists and get together.
   */
  public static CmpManager_Factory create(
      Provider<Activity> activityProvider,
      Provider<Privacy> privacyProvider,
      Provider<CmpTracker> cmpTrackerProvider,
      Provider<CmpInstanceProvider> cmpInstanceProvider,
      Provider<CmpSerializer> cmpSerializerProvider,
      Provider<ConsentProvider> cmpConsentProvider,
      Provider<CmpTcfConsentRestorationManager> tcfConsentRestorationManagerProvider,
      Provider<CmpCcpaConsentRestorationManager> ccpaConsentRestorationManagerProvider,
      Provider<CmpStore> cmpStoreProvider,
      Provider<ErrorLogger> errorLoggerProvider,
      Provider<InterstitialManager> interstitialManagerProvider) {
    return new CmpManager_Factory(
        activityProvider,
        privacyProvider,
        cmpTrackerProvider,
        cmpInstanceProvider,
        cmpSerializerProvider,
        cmpConsentProvider,
        tcfConsentRestorationManagerProvider,
        ccpaConsentRestorationManagerProvider,
        cmpStoreProvider,
        errorLoggerProvider,
        interstitialManagerProvider);
  }

  /**
   * The arguments must follow the CmpManager constructor's order. Swapping two of them fails to
   * compile unless one declared type is assignable to the other.
   */
  public static CmpManager newInstance(
      Activity activity,
      Privacy privacy,
      CmpTracker cmpTracker,
      CmpInstanceProvider cmpInstanceProvider,
      CmpSerializer cmpSerializer,
      ConsentProvider cmpConsentProvider,
      CmpTcfConsentRestorationManager tcfConsentRestorationManager,
      CmpCcpaConsentRestorationManager ccpaConsentRestorationManager,
      CmpStore cmpStore,
      ErrorLogger errorLogger,
      InterstitialManager interstitialManager) {
    return new CmpManager(
        activity,
        privacy,
        cmpTracker,
        cmpInstanceProvider,
        cmpSerializer,
        cmpConsentProvider,
        tcfConsentRestorationManager,
        ccpaConsentRestorationManager,
        cmpStore,
        errorLogger,
        interstitialManager);
  }
}
