/*
 * Fills eight fields of a WebActivity that already exists, because Android creates activities
 * itself and Dagger cannot inject through their constructors. create() stores one Provider per
 * field. injectMembers calls each Provider's get() once and hands the result to a static setter
 * that writes the field directly. The setters can also be called on their own to set a single
 * field. Because this class writes the fields from outside WebActivity, none of them can be
 * private there.
 */
package com.raltatia.wordblitz;

import com.raltatia.wordblitz.ads.InterstitialManager;
import com.raltatia.wordblitz.bridge.BridgeLifecycle;
import com.raltatia.wordblitz.bridge.EventBus;
import com.raltatia.wordblitz.bridge.WebViewBridge;
import com.raltatia.wordblitz.iap.IapManager;
import com.raltatia.wordblitz.notifications.NotificationPermissionManager;
import com.raltatia.wordblitz.privacy.CmpManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class WebActivity_MembersInjector implements MembersInjector<WebActivity> {
  private final Provider<WebViewBridge> bridgeProvider;

  private final Provider<BridgeLifecycle> bridgeLifecycleProvider;

  private final Provider<EventBus> busProvider;

  private final Provider<InterstitialManager> interstitialManagerProvider;

  private final Provider<NotificationPermissionManager> notificationPermissionManagerProvider;

  private final Provider<IapManager> iapManagerProvider;

  private final Provider<UiModeToggle> uiModeToggleProvider;

  private final Provider<CmpManager> cmpManagerProvider;

  /**
   * Private so create() is the only way to build one; each Provider is kept for reuse on every
   * later injectMembers call.
   */
  private WebActivity_MembersInjector(Provider<WebViewBridge> bridgeProvider,
      Provider<BridgeLifecycle> bridgeLifecycleProvider, Provider<EventBus> busProvider,
      Provider<InterstitialManager> interstitialManagerProvider,
      Provider<NotificationPermissionManager> notificationPermissionManagerProvider,
      Provider<IapManager> iapManagerProvider, Provider<UiModeToggle> uiModeToggleProvider,
      Provider<CmpManager> cmpManagerProvider) {
    this.bridgeProvider = bridgeProvider;
    this.bridgeLifecycleProvider = bridgeLifecycleProvider;
    this.busProvider = busProvider;
    this.interstitialManagerProvider = interstitialManagerProvider;
    this.notificationPermissionManagerProvider = notificationPermissionManagerProvider;
    this.iapManagerProvider = iapManagerProvider;
    this.uiModeToggleProvider = uiModeToggleProvider;
    this.cmpManagerProvider = cmpManagerProvider;
  }

  /**
   * Values are fetched on every injection, so injecting two activities calls each Provider twice;
   * whether both get the same object depends on how the Provider is scoped.
   */
  @Override
  public void injectMembers(WebActivity instance) {
    // Fields are set in declaration order, and each get() runs just before its assignment, so a
    // Provider that throws leaves the earlier fields set and the later ones untouched.
    injectBridge(instance, bridgeProvider.get());
    injectBridgeLifecycle(instance, bridgeLifecycleProvider.get());
    injectBus(instance, busProvider.get());
    injectInterstitialManager(instance, interstitialManagerProvider.get());
    injectNotificationPermissionManager(instance, notificationPermissionManagerProvider.get());
    injectIapManager(instance, iapManagerProvider.get());
    injectUiModeToggle(instance, uiModeToggleProvider.get());
    injectCmpManager(instance, cmpManagerProvider.get());
  }

  public static MembersInjector<WebActivity> create(Provider<WebViewBridge> bridgeProvider,
      Provider<BridgeLifecycle> bridgeLifecycleProvider, Provider<EventBus> busProvider,
      Provider<InterstitialManager> interstitialManagerProvider,
      Provider<NotificationPermissionManager> notificationPermissionManagerProvider,
      Provider<IapManager> iapManagerProvider, Provider<UiModeToggle> uiModeToggleProvider,
      Provider<CmpManager> cmpManagerProvider) {
    // Returns the MembersInjector interface, so callers depend only on injectMembers and not on
    // this class.
    return new WebActivity_MembersInjector(bridgeProvider, bridgeLifecycleProvider, busProvider, interstitialManagerProvider, notificationPermissionManagerProvider, iapManagerProvider, uiModeToggleProvider, cmpManagerProvider);
  }

  /**
   * A plain field write with no null check: a null value is stored as is and replaces any earlier
   * value.
   */
  public static void injectBridge(WebActivity instance, WebViewBridge bridge) {
    instance.bridge = bridge;
  }

  public static void injectBridgeLifecycle(WebActivity instance, BridgeLifecycle bridgeLifecycle) {
    instance.bridgeLifecycle = bridgeLifecycle;
  }

  public static void injectBus(WebActivity instance, EventBus bus) {
    instance.bus = bus;
  }

  public static void injectInterstitialManager(WebActivity instance,
      InterstitialManager interstitialManager) {
    instance.interstitialManager = interstitialManager;
  }

  public static void injectNotificationPermissionManager(WebActivity instance,
      NotificationPermissionManager notificationPermissionManager) {
    instance.notificationPermissionManager = notificationPermissionManager;
  }

  public static void injectIapManager(WebActivity instance, IapManager iapManager) {
    instance.iapManager = iapManager;
  }

  public static void injectUiModeToggle(WebActivity instance, UiModeToggle uiModeToggle) {
    instance.uiModeToggle = uiModeToggle;
  }

  /**
   * Last field written by injectMembers; it is set only after every other Provider has returned
   * without throwing.
   */
  public static void injectCmpManager(WebActivity instance, CmpManager cmpManager) {
    instance.cmpManager = cmpManager;
  }
}
