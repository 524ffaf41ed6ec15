/*
 * Assembles the app's object graph by hand-wiring Dagger providers. A builder that requires an
 * ApplicationModule creates the application-level component, which keeps app-wide instances behind
 * DoubleCheck providers: the event bus, the key-value store, the privacy and consent stack, ad
 * request setup and the error logger. Each activity gets a child component built from a
 * WebActivityModule. The child reuses the parent's providers and adds managers bound to the
 * activity, plus a map from bridge command names to command providers. Within each initialize
 * method, every provider must be assigned before any later provider that takes it, because
 * factories capture the field's current value.
 */
package com.raltatia.wordblitz;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.CallbackManager;
import com.google.android.play.core.review.ReviewManager;
import com.google.common.collect.ImmutableMap;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.raltatia.wordblitz.abtest.ABTestManager;
import com.raltatia.wordblitz.abtest.ABTestManager_Factory;
import com.raltatia.wordblitz.abtest.ABTestRepository;
import com.raltatia.wordblitz.abtest.ABTestRepository_Factory;
import com.raltatia.wordblitz.ads.AdRequestProvider;
import com.raltatia.wordblitz.ads.AdRequestProvider_Factory;
import com.raltatia.wordblitz.ads.BannerAdManager;
import com.raltatia.wordblitz.ads.BannerAdManager_Factory;
import com.raltatia.wordblitz.ads.InterstitialManager;
import com.raltatia.wordblitz.ads.InterstitialManager_Factory;
import com.raltatia.wordblitz.ads.RewardedAdManager;
import com.raltatia.wordblitz.ads.RewardedAdManager_Factory;
import com.raltatia.wordblitz.analytics.EventsLogger;
import com.raltatia.wordblitz.analytics.EventsLogger_Factory;
import com.raltatia.wordblitz.bridge.BridgeLifecycle;
import com.raltatia.wordblitz.bridge.Command;
import com.raltatia.wordblitz.bridge.EventBus;
import com.raltatia.wordblitz.bridge.EventBus_Factory;
import com.raltatia.wordblitz.bridge.WebViewBridge;
import com.raltatia.wordblitz.bridge.command.ContactSupport;
import com.raltatia.wordblitz.bridge.command.ContactSupport_Factory;
import com.raltatia.wordblitz.bridge.command.DeviceInfo;
import com.raltatia.wordblitz.bridge.command.DeviceInfo_Factory;
import com.raltatia.wordblitz.bridge.command.Fatal_Factory;
import com.raltatia.wordblitz.bridge.command.FbAccessToken_Factory;
import com.raltatia.wordblitz.bridge.command.FbConnect;
import com.raltatia.wordblitz.bridge.command.FbConnect_Factory;
import com.raltatia.wordblitz.bridge.command.ForgetAccount;
import com.raltatia.wordblitz.bridge.command.ForgetAccount_Factory;
import com.raltatia.wordblitz.bridge.command.GetPrivacyConfig;
import com.raltatia.wordblitz.bridge.command.GetPrivacyConfig_Factory;
import com.raltatia.wordblitz.bridge.command.GetTestSegments;
import com.raltatia.wordblitz.bridge.command.GetTestSegments_Factory;
import com.raltatia.wordblitz.bridge.command.HideBannerAd;
import com.raltatia.wordblitz.bridge.command.HideBannerAd_Factory;
import com.raltatia.wordblitz.bridge.command.IapConsumeProduct;
import com.raltatia.wordblitz.bridge.command.IapConsumeProduct_Factory;
import com.raltatia.wordblitz.bridge.command.IapPurchaseProduct;
import com.raltatia.wordblitz.bridge.command.IapPurchaseProduct_Factory;
import com.raltatia.wordblitz.bridge.command.IapQuery;
import com.raltatia.wordblitz.bridge.command.IapQuery_Factory;
import com.raltatia.wordblitz.bridge.command.InitializeCmp;
import com.raltatia.wordblitz.bridge.command.InitializeCmp_Factory;
import com.raltatia.wordblitz.bridge.command.IsReady;
import com.raltatia.wordblitz.bridge.command.IsReady_Factory;
import com.raltatia.wordblitz.bridge.command.IsShareChannelAvailable;
import com.raltatia.wordblitz.bridge.command.IsShareChannelAvailable_Factory;
import com.raltatia.wordblitz.bridge.command.LoadValue;
import com.raltatia.wordblitz.bridge.command.LoadValue_Factory;
import com.raltatia.wordblitz.bridge.command.Locale_Factory;
import com.raltatia.wordblitz.bridge.command.LogEvent;
import com.raltatia.wordblitz.bridge.command.LogEvent_Factory;
import com.raltatia.wordblitz.bridge.command.OpenAppStore;
import com.raltatia.wordblitz.bridge.command.OpenAppStore_Factory;
import com.raltatia.wordblitz.bridge.command.OsVersion_Factory;
import com.raltatia.wordblitz.bridge.command.PushToken_Factory;
import com.raltatia.wordblitz.bridge.command.RateApp;
import com.raltatia.wordblitz.bridge.command.RateApp_Factory;
import com.raltatia.wordblitz.bridge.command.SetAdVolume;
import com.raltatia.wordblitz.bridge.command.SetAdVolume_Factory;
import com.raltatia.wordblitz.bridge.command.SetInterstitialTargeting;
import com.raltatia.wordblitz.bridge.command.SetInterstitialTargeting_Factory;
import com.raltatia.wordblitz.bridge.command.SetTrackingIdentity;
import com.raltatia.wordblitz.bridge.command.SetTrackingIdentity_Factory;
import com.raltatia.wordblitz.bridge.command.Share;
import com.raltatia.wordblitz.bridge.command.Share_Factory;
import com.raltatia.wordblitz.bridge.command.ShowBannerAd;
import com.raltatia.wordblitz.bridge.command.ShowBannerAd_Factory;
import com.raltatia.wordblitz.bridge.command.ShowConsentDialog;
import com.raltatia.wordblitz.bridge.command.ShowConsentDialog_Factory;
import com.raltatia.wordblitz.bridge.command.ShowInterstitial;
import com.raltatia.wordblitz.bridge.command.ShowInterstitial_Factory;
import com.raltatia.wordblitz.bridge.command.ShowRewardedAd;
import com.raltatia.wordblitz.bridge.command.ShowRewardedAd_Factory;
import com.raltatia.wordblitz.bridge.command.StoreValue;
import com.raltatia.wordblitz.bridge.command.StoreValue_Factory;
import com.raltatia.wordblitz.bridge.command.ToggleUiMode;
import com.raltatia.wordblitz.bridge.command.ToggleUiMode_Factory;
import com.raltatia.wordblitz.bridge.command.Version_Factory;
import com.raltatia.wordblitz.bridge.command.Vibrate;
import com.raltatia.wordblitz.bridge.command.Vibrate_Factory;
import com.raltatia.wordblitz.iap.IapManager;
import com.raltatia.wordblitz.iap.IapManager_Factory;
import com.raltatia.wordblitz.notifications.FirebaseMessagingService;
import com.raltatia.wordblitz.notifications.FirebaseMessagingService_MembersInjector;
import com.raltatia.wordblitz.notifications.NotificationPermissionManager;
import com.raltatia.wordblitz.privacy.CmpInitializer;
import com.raltatia.wordblitz.privacy.CmpInitializer_Factory;
import com.raltatia.wordblitz.privacy.CmpInstanceProvider;
import com.raltatia.wordblitz.privacy.CmpInstanceProvider_Factory;
import com.raltatia.wordblitz.privacy.CmpManager;
import com.raltatia.wordblitz.privacy.CmpManager_Factory;
import com.raltatia.wordblitz.privacy.CmpStore;
import com.raltatia.wordblitz.privacy.CmpStore_Factory;
import com.raltatia.wordblitz.privacy.CmpTracker;
import com.raltatia.wordblitz.privacy.CmpTracker_Factory;
import com.raltatia.wordblitz.privacy.ConsentProvider;
import com.raltatia.wordblitz.privacy.ConsentProvider_Factory;
import com.raltatia.wordblitz.privacy.Privacy;
import com.raltatia.wordblitz.privacy.Privacy_Factory;
import com.raltatia.wordblitz.privacy.legacy.PrivacyLegacy;
import com.raltatia.wordblitz.privacy.legacy.PrivacyLegacy_Factory;
import com.raltatia.wordblitz.privacy.legacy.SettingsLegacy;
import com.raltatia.wordblitz.privacy.legacy.SettingsLegacy_Factory;
import com.raltatia.wordblitz.privacy.restoration.CmpCcpaConsentRestorationManager;
import com.raltatia.wordblitz.privacy.restoration.CmpCcpaConsentRestorationManager_Factory;
import com.raltatia.wordblitz.privacy.restoration.CmpTcfConsentRestorationManager;
import com.raltatia.wordblitz.privacy.restoration.CmpTcfConsentRestorationManager_Factory;
import com.raltatia.wordblitz.privacy.restoration.ConsentRestorationChecker;
import com.raltatia.wordblitz.privacy.restoration.ConsentRestorationChecker_Factory;
import com.raltatia.wordblitz.privacy.serializer.CmpSerializer;
import com.raltatia.wordblitz.privacy.serializer.CmpSerializer_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;

public final class DaggerApplicationComponent {
  /**
   * Private so the only way in is through builder().
   */
  private DaggerApplicationComponent() {
  }

  /**
   * Each call returns a new Builder, and each build yields a separate graph whose cached instances
   * are not shared with any other graph.
   */
  public static ApplicationComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Collects the single required module before build() is allowed.
   */
  private static final class Builder implements ApplicationComponent.Builder {
    /**
     * Stays null until applicationModule(...) is called; build() checks for that.
     */
    private ApplicationModule applicationModule;

    @Override
    public Builder applicationModule(ApplicationModule applicationModule) {
      // Preconditions.checkNotNull throws NullPointerException on a null module, so the error
      // surfaces at the call site rather than later in build().
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    @Override
    public ApplicationComponent build() {
      // Throws IllegalStateException naming ApplicationModule when the setter was never called, so
      // no component can exist without its module.
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      return new ApplicationComponentImpl(applicationModule);
    }
  }

  /**
   * Application-scoped graph: most providers are DoubleCheck-wrapped, so the first get() creates
   * the instance and every later get() on this component returns that same instance.
   */
  private static final class ApplicationComponentImpl implements ApplicationComponent {
    /**
     * Handed to each ActivityComponentImpl so children can reach the parent's provider fields
     * directly.
     */
    private final ApplicationComponentImpl applicationComponentImpl = this;

    /**
     * Not wrapped in DoubleCheck, so every get() asks the module again instead of caching.
     */
    private Provider<Context> provideApplicationContextProvider;

    /**
     * Also uncached; several providers below take it as their input for building prefs, the review
     * manager and the legacy settings.
     */
    private Provider<WordBlitzApplication> provideWordBlitzApplicationProvider;

    /**
     * Cached default preferences, read only by Privacy in this graph.
     */
    private Provider<SharedPreferences> provideDefaultPrefsProvider;

    /**
     * A separate cached preferences instance that backs the key-value store below.
     */
    private Provider<SharedPreferences> provideKeyValueStoreProvider;

    /**
     * The single store instance shared by A/B test storage, CmpStore, AdRequestProvider and the
     * StoreValue, LoadValue and ForgetAccount commands.
     */
    private Provider<SharedPreferencesKeyValueStore> sharedPreferencesKeyValueStoreProvider;

    private Provider<EventBus> eventBusProvider;

    private Provider<CmpInitializer> cmpInitializerProvider;

    private Provider<ABTestRepository> aBTestRepositoryProvider;

    private Provider<ABTestManager> aBTestManagerProvider;

    private Provider<ErrorLogger> provideErrorLoggerProvider;

    private Provider<CmpInstanceProvider> cmpInstanceProvider;

    private Provider<ConsentProvider> consentProvider;

    /**
     * Depends on the context, consent and default-prefs providers, so all three must be assigned
     * before it is built.
     */
    private Provider<Privacy> privacyProvider;

    private Provider<SettingsLegacy> settingsLegacyProvider;

    private Provider<PrivacyLegacy> privacyLegacyProvider;

    private Provider<CmpTracker> cmpTrackerProvider;

    private Provider<CmpSerializer> cmpSerializerProvider;

    private Provider<CmpStore> cmpStoreProvider;

    private Provider<ConsentRestorationChecker> consentRestorationCheckerProvider;

    private Provider<CmpTcfConsentRestorationManager> cmpTcfConsentRestorationManagerProvider;

    private Provider<CmpCcpaConsentRestorationManager> cmpCcpaConsentRestorationManagerProvider;

    private Provider<RetryHandler> retryHandlerProvider;

    private Provider<AdRequestProvider> adRequestProvider;

    private Provider<ReviewManager> provideReviewManagerProvider;

    private Provider<FirebaseAnalytics> provideFirebaseAnalyticsProvider;

    private Provider<NotificationPermissionManager> provideNotificationPermissionManagerProvider;

    /**
     * All provider wiring happens eagerly here, but no object is created until something calls
     * get().
     */
    private ApplicationComponentImpl(ApplicationModule applicationModuleParam) {

      initialize(applicationModuleParam);

    }

    /**
     * Order is significant: each create(...) receives the provider field's value at that moment,
     * so moving a line above the assignment of a provider it uses would pass null into that
     * factory.
     */
    private void initialize(final ApplicationModule applicationModuleParam) {
      // DoubleCheck.provider lazily creates one instance with thread-safe double-checked locking;
      // the bus is shared by the app, the messaging service, the bridge lifecycle, the activity
      // and the ad managers.
      this.eventBusProvider = DoubleCheck.provider(EventBus_Factory.create());
      this.cmpInitializerProvider = DoubleCheck.provider(CmpInitializer_Factory.create());
      this.provideApplicationContextProvider = ApplicationModule_ProvideApplicationContextFactory.create(applicationModuleParam);
      this.provideWordBlitzApplicationProvider = ApplicationModule_ProvideWordBlitzApplicationFactory.create(applicationModuleParam);
      // Needs provideWordBlitzApplicationProvider from the previous line; the resulting
      // preferences instance is cached for the component's lifetime.
      this.provideKeyValueStoreProvider = DoubleCheck.provider(ApplicationModule_ProvideKeyValueStoreFactory.create(applicationModuleParam, provideWordBlitzApplicationProvider));
      this.sharedPreferencesKeyValueStoreProvider = DoubleCheck.provider(SharedPreferencesKeyValueStore_Factory.create(provideKeyValueStoreProvider));
      // Chain runs prefs, then store, then repository, then manager; asking for the A/B test
      // manager creates every link on first use.
      this.aBTestRepositoryProvider = DoubleCheck.provider(ABTestRepository_Factory.create(sharedPreferencesKeyValueStoreProvider));
      this.aBTestManagerProvider = DoubleCheck.provider(ABTestManager_Factory.create(aBTestRepositoryProvider));
      this.provideErrorLoggerProvider = DoubleCheck.provider(ApplicationModule_ProvideErrorLoggerFactory.create(applicationModuleParam));
      this.cmpInstanceProvider = DoubleCheck.provider(CmpInstanceProvider_Factory.create());
      this.consentProvider = DoubleCheck.provider(ConsentProvider_Factory.create(cmpInstanceProvider));
      // Assigned here, after the consent provider but before Privacy on the next line, which takes
      // it.
      this.provideDefaultPrefsProvider = DoubleCheck.provider(ApplicationModule_ProvideDefaultPrefsFactory.create(applicationModuleParam, provideWordBlitzApplicationProvider));
      this.privacyProvider = DoubleCheck.provider(Privacy_Factory.create(provideApplicationContextProvider, consentProvider, provideDefaultPrefsProvider));
      this.settingsLegacyProvider = DoubleCheck.provider(SettingsLegacy_Factory.create(provideWordBlitzApplicationProvider));
      this.privacyLegacyProvider = DoubleCheck.provider(PrivacyLegacy_Factory.create(settingsLegacyProvider));
      // Relies on the legacy settings and legacy privacy providers assigned just above, along with
      // the shared bus and consent provider.
      this.cmpTrackerProvider = DoubleCheck.provider(CmpTracker_Factory.create(eventBusProvider, consentProvider, privacyLegacyProvider, settingsLegacyProvider));
      this.cmpSerializerProvider = DoubleCheck.provider(CmpSerializer_Factory.create());
      // The raw Provider cast passes the concrete store provider regardless of the type argument
      // the factory declares; CmpStore still receives the same cached store instance.
      this.cmpStoreProvider = DoubleCheck.provider(CmpStore_Factory.create((Provider) sharedPreferencesKeyValueStoreProvider, cmpSerializerProvider));
      this.consentRestorationCheckerProvider = DoubleCheck.provider(ConsentRestorationChecker_Factory.create());
      // The TCF and CCPA restoration managers receive the same six dependencies, so they share one
      // consent provider, CMP instance, store, checker and error logger.
      this.cmpTcfConsentRestorationManagerProvider = DoubleCheck.provider(CmpTcfConsentRestorationManager_Factory.create(settingsLegacyProvider, consentProvider, cmpStoreProvider, cmpInstanceProvider, consentRestorationCheckerProvider, provideErrorLoggerProvider));
      this.cmpCcpaConsentRestorationManagerProvider = DoubleCheck.provider(CmpCcpaConsentRestorationManager_Factory.create(settingsLegacyProvider, consentProvider, cmpStoreProvider, cmpInstanceProvider, consentRestorationCheckerProvider, provideErrorLoggerProvider));
      // Takes only the error logger; the interstitial manager in each activity component receives
      // this cached instance.
      this.retryHandlerProvider = DoubleCheck.provider(RetryHandler_Factory.create(provideErrorLoggerProvider));
      // One cached ad request setup shared by every activity's interstitial, rewarded and banner
      // managers and by the ad volume and targeting commands, so settings made through one reach
      // all of them.
      this.adRequestProvider = DoubleCheck.provider(AdRequestProvider_Factory.create((Provider) sharedPreferencesKeyValueStoreProvider));
      this.provideReviewManagerProvider = DoubleCheck.provider(ApplicationModule_ProvideReviewManagerFactory.create(applicationModuleParam, provideWordBlitzApplicationProvider));
      this.provideFirebaseAnalyticsProvider = DoubleCheck.provider(ApplicationModule_ProvideFirebaseAnalyticsFactory.create(applicationModuleParam));
      this.provideNotificationPermissionManagerProvider = DoubleCheck.provider(ApplicationModule_ProvideNotificationPermissionManagerFactory.create(applicationModuleParam));
    }

    /**
     * Field injection for the application object, which the component cannot construct itself.
     */
    @Override
    public void inject(WordBlitzApplication application) {
      injectWordBlitzApplication(application);
    }

    @Override
    public void inject(FirebaseMessagingService service) {
      injectFirebaseMessagingService(service);
    }

    /**
     * Each call builds a new child whose activity-scoped instances are fresh while the parent's
     * cached instances are shared; a null module throws NullPointerException.
     */
    @Override
    public ActivityComponent createActivityComponent(WebActivityModule module) {
      Preconditions.checkNotNull(module);
      return new ActivityComponentImpl(applicationComponentImpl, module);
    }

    /**
     * Calling get() here triggers first creation, so injecting the application builds the whole
     * A/B test chain down to its preferences.
     */
    private WordBlitzApplication injectWordBlitzApplication(WordBlitzApplication instance) {
      WordBlitzApplication_MembersInjector.injectCmpInitializer(instance, cmpInitializerProvider.get());
      WordBlitzApplication_MembersInjector.injectAbTestManager(instance, aBTestManagerProvider.get());
      return instance;
    }

    /**
     * Gives the messaging service the same bus instance the activity and bridge use.
     */
    private FirebaseMessagingService injectFirebaseMessagingService(FirebaseMessagingService instance) {
      FirebaseMessagingService_MembersInjector.injectBus(instance, eventBusProvider.get());
      return instance;
    }

    /**
     * Activity-scoped graph: the ad, CMP, IAP and UI-mode managers are cached per child, while
     * command providers are uncached and build a new command on each get().
     */
    private static final class ActivityComponentImpl implements ActivityComponent {
      private final ApplicationComponentImpl applicationComponentImpl;

      private final WebActivityModule webActivityModule;

      /**
       * Unused self-reference kept alongside the parent reference.
       */
      private final ActivityComponentImpl activityComponentImpl = this;

      private Provider<WebActivity> providesWebActivityProvider;

      /**
       * The module exposes the activity under several types; these providers are uncached and ask
       * the module on each get().
       */
      private Provider<AppCompatActivity> providesAppCompatActivityProvider;

      private Provider<CallbackManager> providesCallbackManagerProvider;

      private Provider<Activity> providesActivityProvider;

      /**
       * Cached per activity component, so the WebActivity field and the ShowInterstitial commands
       * use the same manager.
       */
      private Provider<InterstitialManager> interstitialManagerProvider;

      /**
       * Cached; takes the interstitial manager, so it must be assigned after it.
       */
      private Provider<CmpManager> cmpManagerProvider;

      private Provider<FbConnect> fbConnectProvider;

      private Provider<IsReady> isReadyProvider;

      private Provider<IsShareChannelAvailable> isShareChannelAvailableProvider;

      private Provider<StoreValue> storeValueProvider;

      private Provider<ForgetAccount> forgetAccountProvider;

      private Provider<LoadValue> loadValueProvider;

      private Provider<Share> shareProvider;

      private Provider<OpenAppStore> openAppStoreProvider;

      private Provider<RateApp> rateAppProvider;

      /**
       * Not cached, so each SetTrackingIdentity or LogEvent command gets its own EventsLogger, all
       * built from the same analytics and consent providers.
       */
      private Provider<EventsLogger> eventsLoggerProvider;

      private Provider<SetTrackingIdentity> setTrackingIdentityProvider;

      private Provider<LogEvent> logEventProvider;

      private Provider<ShowInterstitial> showInterstitialProvider;

      private Provider<RewardedAdManager> rewardedAdManagerProvider;

      private Provider<ShowRewardedAd> showRewardedAdProvider;

      /**
       * One cached banner manager shared by both the show and hide banner commands.
       */
      private Provider<BannerAdManager> bannerAdManagerProvider;

      private Provider<ShowBannerAd> showBannerAdProvider;

      private Provider<HideBannerAd> hideBannerAdProvider;

      /**
       * Cached so the activity field and the ToggleUiMode commands act on one instance.
       */
      private Provider<UiModeToggle> uiModeToggleProvider;

      private Provider<ToggleUiMode> toggleUiModeProvider;

      private Provider<GetPrivacyConfig> getPrivacyConfigProvider;

      private Provider<ShowConsentDialog> showConsentDialogProvider;

      private Provider<InitializeCmp> initializeCmpProvider;

      private Provider<ContactSupport> contactSupportProvider;

      /**
       * Cached; the activity and all three IAP commands share it.
       */
      private Provider<IapManager> iapManagerProvider;

      private Provider<IapPurchaseProduct> iapPurchaseProductProvider;

      private Provider<IapQuery> iapQueryProvider;

      private Provider<IapConsumeProduct> iapConsumeProductProvider;

      private Provider<Vibrate> vibrateProvider;

      private Provider<GetTestSegments> getTestSegmentsProvider;

      private Provider<DeviceInfo> deviceInfoProvider;

      private Provider<SetAdVolume> setAdVolumeProvider;

      private Provider<SetInterstitialTargeting> setInterstitialTargetingProvider;

      /**
       * The parent reference must be set before initialize runs, because the wiring reads its
       * provider fields.
       */
      private ActivityComponentImpl(ApplicationComponentImpl applicationComponentImpl,
          WebActivityModule webActivityModuleParam) {
        this.applicationComponentImpl = applicationComponentImpl;
        this.webActivityModule = webActivityModuleParam;

        initialize(webActivityModuleParam);

      }

      /**
       * Builds the name-to-provider table the bridge dispatches on; all 34 puts match the expected
       * size. Keys are exact, case-sensitive strings, including the capitalised Iap keys and
       * "showRewarded" for the rewarded-ad command. Guava's build() throws
       * IllegalArgumentException on a duplicate key, and the map keeps insertion order. Factories
       * with no dependencies, such as version or locale, are created inline, and only providers
       * are stored, so no command exists until it is looked up.
       */
      private ImmutableMap mapOfStringAndProviderOfCommandBuilder(
          ) {
        return ImmutableMap.builderWithExpectedSize(34).put("isReady", isReadyProvider).put("version", Version_Factory.create()).put("osVersion", OsVersion_Factory.create()).put("fbConnect", fbConnectProvider).put("isShareChannelAvailable", isShareChannelAvailableProvider).put("fbAccessToken", FbAccessToken_Factory.create()).put("storeValue", storeValueProvider).put("forgetAccount", forgetAccountProvider).put("loadValue", loadValueProvider).put("pushToken", PushToken_Factory.create()).put("locale", Locale_Factory.create()).put("share", shareProvider).put("openAppStore", openAppStoreProvider).put("rateApp", rateAppProvider).put("setTrackingIdentity", setTrackingIdentityProvider).put("logEvent", logEventProvider).put("fatal", Fatal_Factory.create()).put("showInterstitial", showInterstitialProvider).put("showRewarded", showRewardedAdProvider).put("showBanner", showBannerAdProvider).put("hideBanner", hideBannerAdProvider).put("toggleUiMode", toggleUiModeProvider).put("getPrivacyConfig", getPrivacyConfigProvider).put("showConsentDialog", showConsentDialogProvider).put("initializeCmp", initializeCmpProvider).put("contactSupport", contactSupportProvider).put("IapPurchaseProduct", iapPurchaseProductProvider).put("IapQuery", iapQueryProvider).put("IapConsumeProduct", iapConsumeProductProvider).put("vibrate", vibrateProvider).put("getTestSegments", getTestSegmentsProvider).put("deviceInfo", deviceInfoProvider).put("setAdVolume", setAdVolumeProvider).put("setInterstitialTargeting", setInterstitialTargetingProvider).build();
      }

      /**
       * The raw cast hands the same map over as the javax.inject-typed map the bridge takes; no
       * entries are copied or checked.
       */
      private Map<String, javax.inject.Provider<Command>> mapOfStringAndProviderOfCommand(
          ) {
        return (Map) mapOfStringAndProviderOfCommandBuilder();
      }

      /**
       * Builds a new bridge and a new command map on each call; the WebView comes straight from
       * the module method rather than through a provider.
       */
      private WebViewBridge webViewBridge() {
        return new WebViewBridge(WebActivityModule_ProvidesWebViewFactory.providesWebView(webActivityModule), mapOfStringAndProviderOfCommand(), applicationComponentImpl.provideErrorLoggerProvider.get());
      }

      /**
       * New lifecycle object per call, holding the shared application bus.
       */
      private BridgeLifecycle bridgeLifecycle() {
        return new BridgeLifecycle(applicationComponentImpl.eventBusProvider.get());
      }

      /**
       * Order again matters: the activity provider comes before every manager, the interstitial
       * manager before CmpManager, CmpManager before the FbConnect, ShowConsentDialog and
       * InitializeCmp commands, and each manager before the commands that take it.
       */
      private void initialize(final WebActivityModule webActivityModuleParam) {
        this.providesWebActivityProvider = WebActivityModule_ProvidesWebActivityFactory.create(webActivityModuleParam);
        this.isReadyProvider = IsReady_Factory.create(applicationComponentImpl.provideErrorLoggerProvider);
        this.providesAppCompatActivityProvider = WebActivityModule_ProvidesAppCompatActivityFactory.create(webActivityModuleParam);
        this.providesCallbackManagerProvider = WebActivityModule_ProvidesCallbackManagerFactory.create(webActivityModuleParam);
        this.providesActivityProvider = WebActivityModule_ProvidesActivityFactory.create(webActivityModuleParam);
        this.interstitialManagerProvider = DoubleCheck.provider(InterstitialManager_Factory.create(providesActivityProvider, applicationComponentImpl.retryHandlerProvider, applicationComponentImpl.adRequestProvider, applicationComponentImpl.eventBusProvider));
        // Combines this activity with nearly the whole application-level privacy stack plus this
        // activity's interstitial manager; all inputs are providers, so nothing is built until
        // first get().
        this.cmpManagerProvider = DoubleCheck.provider(CmpManager_Factory.create(providesActivityProvider, applicationComponentImpl.privacyProvider, applicationComponentImpl.cmpTrackerProvider, applicationComponentImpl.cmpInstanceProvider, applicationComponentImpl.cmpSerializerProvider, applicationComponentImpl.consentProvider, applicationComponentImpl.cmpTcfConsentRestorationManagerProvider, applicationComponentImpl.cmpCcpaConsentRestorationManagerProvider, applicationComponentImpl.cmpStoreProvider, applicationComponentImpl.provideErrorLoggerProvider, interstitialManagerProvider));
        // Needs the AppCompat activity, callback manager, consent provider and CmpManager, all
        // assigned above.
        this.fbConnectProvider = FbConnect_Factory.create(providesAppCompatActivityProvider, providesCallbackManagerProvider, applicationComponentImpl.consentProvider, cmpManagerProvider);
        this.isShareChannelAvailableProvider = IsShareChannelAvailable_Factory.create(providesActivityProvider);
        this.storeValueProvider = StoreValue_Factory.create((Provider) applicationComponentImpl.sharedPreferencesKeyValueStoreProvider);
        // Receives the legacy settings and the shared store, with the same raw cast used for
        // CmpStore.
        this.forgetAccountProvider = ForgetAccount_Factory.create(applicationComponentImpl.settingsLegacyProvider, (Provider) applicationComponentImpl.sharedPreferencesKeyValueStoreProvider, applicationComponentImpl.provideErrorLoggerProvider);
        this.loadValueProvider = LoadValue_Factory.create((Provider) applicationComponentImpl.sharedPreferencesKeyValueStoreProvider);
        this.shareProvider = Share_Factory.create(providesActivityProvider);
        this.openAppStoreProvider = OpenAppStore_Factory.create(providesActivityProvider);
        // Pairs the activity with the application's cached review manager.
        this.rateAppProvider = RateApp_Factory.create(providesActivityProvider, applicationComponentImpl.provideReviewManagerProvider);
        this.eventsLoggerProvider = EventsLogger_Factory.create(applicationComponentImpl.provideFirebaseAnalyticsProvider, applicationComponentImpl.consentProvider);
        this.setTrackingIdentityProvider = SetTrackingIdentity_Factory.create(eventsLoggerProvider);
        this.logEventProvider = LogEvent_Factory.create(eventsLoggerProvider);
        this.showInterstitialProvider = ShowInterstitial_Factory.create(interstitialManagerProvider);
        this.rewardedAdManagerProvider = DoubleCheck.provider(RewardedAdManager_Factory.create(providesActivityProvider, applicationComponentImpl.eventBusProvider, applicationComponentImpl.adRequestProvider));
        this.showRewardedAdProvider = ShowRewardedAd_Factory.create(rewardedAdManagerProvider);
        this.bannerAdManagerProvider = DoubleCheck.provider(BannerAdManager_Factory.create(providesActivityProvider, applicationComponentImpl.adRequestProvider, applicationComponentImpl.eventBusProvider));
        this.showBannerAdProvider = ShowBannerAd_Factory.create(bannerAdManagerProvider);
        // Show and hide wrap the same cached provider, so within one activity component both reach
        // one BannerAdManager.
        this.hideBannerAdProvider = HideBannerAd_Factory.create(bannerAdManagerProvider);
        this.uiModeToggleProvider = DoubleCheck.provider(UiModeToggle_Factory.create(providesActivityProvider));
        this.toggleUiModeProvider = ToggleUiMode_Factory.create(uiModeToggleProvider);
        this.getPrivacyConfigProvider = GetPrivacyConfig_Factory.create(applicationComponentImpl.consentProvider, providesActivityProvider);
        this.showConsentDialogProvider = ShowConsentDialog_Factory.create(cmpManagerProvider);
        // Combines the application's CMP initializer with this activity's CmpManager.
        this.initializeCmpProvider = InitializeCmp_Factory.create(applicationComponentImpl.cmpInitializerProvider, cmpManagerProvider, providesActivityProvider);
        this.contactSupportProvider = ContactSupport_Factory.create(providesActivityProvider);
        // Takes the WebActivity-typed provider rather than the plain Activity one used by the
        // other managers.
        this.iapManagerProvider = DoubleCheck.provider(IapManager_Factory.create(providesWebActivityProvider));
        this.iapPurchaseProductProvider = IapPurchaseProduct_Factory.create(iapManagerProvider);
        this.iapQueryProvider = IapQuery_Factory.create(iapManagerProvider);
        this.iapConsumeProductProvider = IapConsumeProduct_Factory.create(iapManagerProvider);
        this.vibrateProvider = Vibrate_Factory.create(providesActivityProvider);
        // Reads the application-level A/B test manager, the same cached instance injected into the
        // application object.
        this.getTestSegmentsProvider = GetTestSegments_Factory.create(applicationComponentImpl.aBTestManagerProvider);
        this.deviceInfoProvider = DeviceInfo_Factory.create(providesActivityProvider);
        this.setAdVolumeProvider = SetAdVolume_Factory.create(applicationComponentImpl.adRequestProvider);
        // Volume and targeting commands write to the shared ad request setup assigned at the
        // application level.
        this.setInterstitialTargetingProvider = SetInterstitialTargeting_Factory.create(applicationComponentImpl.adRequestProvider);
      }

      @Override
      public void inject(WebActivity webActivity) {
        injectWebActivity(webActivity);
      }

      /**
       * The bridge is built first but only holds providers; the managers fetched afterwards with
       * get() are the same cached instances that commands later resolved from the bridge map will
       * receive, so the activity and its commands share one manager of each kind.
       */
      private WebActivity injectWebActivity(WebActivity instance) {
        WebActivity_MembersInjector.injectBridge(instance, webViewBridge());
        WebActivity_MembersInjector.injectBridgeLifecycle(instance, bridgeLifecycle());
        WebActivity_MembersInjector.injectBus(instance, applicationComponentImpl.eventBusProvider.get());
        WebActivity_MembersInjector.injectInterstitialManager(instance, interstitialManagerProvider.get());
        WebActivity_MembersInjector.injectNotificationPermissionManager(instance, applicationComponentImpl.provideNotificationPermissionManagerProvider.get());
        WebActivity_MembersInjector.injectIapManager(instance, iapManagerProvider.get());
        WebActivity_MembersInjector.injectUiModeToggle(instance, uiModeToggleProvider.get());
        WebActivity_MembersInjector.injectCmpManager(instance, cmpManagerProvider.get());
        return instance;
      }
    }
  }
}
