/*
 * Registers the bridge commands with Dagger as entries in one multibound map from a string name to
 * a Command, so the map can be looked up by command name. Each @Binds method is abstract. Dagger
 * builds the concrete class through its @Inject constructor and exposes it under the Command type.
 * @IntoMap together with @StringKey sets the entry's key. Keys are matched exactly, including
 * case, and Dagger rejects two bindings with the same key in one map at compile time.
 */
package com.raltatia.wordblitz.bridge.command

import com.raltatia.wordblitz.bridge.Command

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import dagger.multibindings.StringKey

@Module
internal interface CommandModule {
    /**
     * The method names play no part in lookup. Only the StringKey and the bound class matter; for
     * example, bindProvideProducts serves "IapQuery".
     */
    @Binds
    @IntoMap
    @StringKey("share")
    fun bindShare(command: Share): Command

    @Binds
    @IntoMap
    @StringKey("openAppStore")
    fun bindOpenAppStore(command: OpenAppStore): Command

    @Binds
    @IntoMap
    @StringKey("getPrivacyConfig")
    fun bindGetPrivacyConfig(command: GetPrivacyConfig): Command

    @Binds
    @IntoMap
    @StringKey("version")
    fun bindVersion(command: Version): Command

    /**
     * Keys do not have to match class names: "showBanner" resolves to ShowBannerAd, and
     * "hideBanner" below resolves to HideBannerAd.
     */
    @Binds
    @IntoMap
    @StringKey("showBanner")
    fun bindShowBanner(command: ShowBannerAd): Command

    @Binds
    @IntoMap
    @StringKey("hideBanner")
    fun bindHideBanner(command: HideBannerAd): Command

    @Binds
    @IntoMap
    @StringKey("showInterstitial")
    fun bindShowInterstitial(command: ShowInterstitial): Command

    @Binds
    @IntoMap
    @StringKey("showRewarded")
    fun bindShowRewarded(command: ShowRewardedAd): Command

    @Binds
    @IntoMap
    @StringKey("vibrate")
    fun bindVibrate(command: Vibrate): Command

    @Binds
    @IntoMap
    @StringKey("logEvent")
    fun bindLogEvent(command: LogEvent): Command

    @Binds
    @IntoMap
    @StringKey("storeValue")
    fun bindStoreValue(command: StoreValue): Command

    @Binds
    @IntoMap
    @StringKey("loadValue")
    fun bindLoadValue(command: LoadValue): Command

    @Binds
    @IntoMap
    @StringKey("fbConnect")
    fun bindFbConnect(command: FbConnect): Command

    @Binds
    @IntoMap
    @StringKey("fbAccessToken")
    fun bindFbAccessToken(command: FbAccessToken): Command

    @Binds
    @IntoMap
    @StringKey("isShareChannelAvailable")
    fun bindIsShareChannelAvailable(command: IsShareChannelAvailable): Command

    @Binds
    @IntoMap
    @StringKey("initializeCmp")
    fun bindInitializeCmp(command: InitializeCmp): Command

    @Binds
    @IntoMap
    @StringKey("showConsentDialog")
    fun bindShowConsentDialog(command: ShowConsentDialog): Command

    @Binds
    @IntoMap
    @StringKey("setTrackingIdentity")
    fun bindSetTrackingIdentity(command: SetTrackingIdentity): Command

    @Binds
    @IntoMap
    @StringKey("IapQuery")
    fun bindProvideProducts(command: IapQuery): Command

    /**
     * The in-app purchase keys begin with a capital "Iap", unlike the camelCase keys elsewhere,
     * and must be sent in exactly that form.
     */
    @Binds
    @IntoMap
    @StringKey("IapPurchaseProduct")
    fun bindPurchaseProduct(command: IapPurchaseProduct): Command

    @Binds
    @IntoMap
    @StringKey("IapConsumeProduct")
    fun bindConsumeProduct(command: IapConsumeProduct): Command

    @Binds
    @IntoMap
    @StringKey("rateApp")
    fun bindRateApp(command: RateApp): Command

    @Binds
    @IntoMap
    @StringKey("toggleUiMode")
    fun bindToggleUiMode(command: ToggleUiMode): Command

    @Binds
    @IntoMap
    @StringKey("forgetAccount")
    fun bindForgetAccount(command: ForgetAccount): Command

    @Binds
    @IntoMap
    @StringKey("isReady")
    fun bindIsReady(command: IsReady): Command

    @Binds
    @IntoMap
    @StringKey("setAdVolume")
    fun bindSetAdVolume(command: SetAdVolume): Command

    @Binds
    @IntoMap
    @StringKey("getTestSegments")
    fun bindSegments(command: GetTestSegments): Command

    @Binds
    @IntoMap
    @StringKey("pushToken")
    fun bindPushToken(command: PushToken): Command

    /**
     * Executing this entry never produces a result, because Fatal always throws FatalException.
     */
    @Binds
    @IntoMap
    @StringKey("fatal")
    fun bindFatal(command: Fatal): Command

    /**
     * Locale here is this package's own command class, not java.util.Locale. ContactSupport, which
     * lives in the same package, therefore has to name java.util.Locale in full.
     */
    @Binds
    @IntoMap
    @StringKey("locale")
    fun bindLocale(command: Locale): Command

    @Binds
    @IntoMap
    @StringKey("setInterstitialTargeting")
    fun bindSetInterstitialTargeting(command: SetInterstitialTargeting): Command

    @Binds
    @IntoMap
    @StringKey("osVersion")
    fun bindOsVersion(command: OsVersion): Command

    @Binds
    @IntoMap
    @StringKey("deviceInfo")
    fun bindDeviceInfo(command: DeviceInfo): Command

    @Binds
    @IntoMap
    @StringKey("contactSupport")
    fun bindContactSupport(command: ContactSupport): Command
}
