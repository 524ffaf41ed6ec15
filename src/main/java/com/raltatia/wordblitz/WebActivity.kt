/*
 * Hosts the game in a single WebView and connects it to native services through an injected bridge
 * and event bus. onCreate first builds an activity-scoped Dagger component around this activity
 * and its WebView, then starts consent collection, the notification permission request and the ad
 * SDKs, configures the WebView and loads the bundled page. Back presses, notification payloads and
 * links become named events emitted on the bus, where the bridge is registered as a listener. The
 * launch intent is handled only when the bridge calls its ready listener; later intents arrive
 * through onNewIntent.
 */
package com.raltatia.wordblitz

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.webkit.WebViewAssetLoader
import com.applovin.sdk.AppLovinSdk
import com.facebook.CallbackManager
import com.google.android.gms.ads.MobileAds
import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive
import com.raltatia.wordblitz.ads.InterstitialManager
import com.raltatia.wordblitz.bridge.BridgeLifecycle
import com.raltatia.wordblitz.bridge.EventBus
import com.raltatia.wordblitz.bridge.WebViewBridge
import com.raltatia.wordblitz.iap.IapManager
import com.raltatia.wordblitz.notifications.NotificationPermissionManager
import com.raltatia.wordblitz.privacy.CmpManager
import javax.inject.Inject

class WebActivity : AppCompatActivity() {
    @Inject
    lateinit var bridge: WebViewBridge

    @Inject
    lateinit var bridgeLifecycle: BridgeLifecycle

    @Inject
    lateinit var bus: EventBus

    @Inject
    lateinit var uiModeToggle: UiModeToggle

    @Inject
    lateinit var iapManager: IapManager

    @Inject
    lateinit var notificationPermissionManager: NotificationPermissionManager

    @Inject
    lateinit var interstitialManager: InterstitialManager

    @Inject
    lateinit var cmpManager: CmpManager

    /**
     * Handed to the custom WebViewClient, which asks it to resolve every request the WebView
     * makes.
     */
    private val assetLoader = WebViewAssetLoader.Builder()
        .addPathHandler("/assets/", WebViewAssetLoader.AssetsPathHandler(this))
        .build()

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_web)

        val webView = findViewById<WebView>(R.id.webView)

        // Must run before any injected field below is read, since reading an unset lateinit field
        // throws.
        initializeActivityComponent(webView)

        cmpManager.collectConsent()
        notificationPermissionManager.askForPermission(this)
        initializeMobileAds()


        // The lambda reads the activity's current intent when invoked, so after onNewIntent calls
        // setIntent it handles the newest intent, not the launch one.
        bridge.readyListener = { handleIntent(intent) }

        // Added before loadUrl because a JavaScript interface only becomes visible to pages loaded
        // after it is added.
        webView.addJavascriptInterface(bridge, WebViewBridge.INTERFACE_NAME)
        webView.settings.apply {
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            domStorageEnabled = true
        }
        webView.setBackgroundColor(Color.TRANSPARENT)
        // When a page finishes loading, the WebView's alpha animates to 1 over 300 ms, and the
        // window background is cleared once the fade ends.
        webView.webViewClient = com.raltatia.wordblitz.WebViewClient({
            webView.animate()
                .setDuration(300)
                .alpha(1f).setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        window.setBackgroundDrawable(null)
                    }
                })
                .start()
        }, assetLoader)
        webView.webChromeClient = object : WebChromeClient() {
            // Returning true marks each console message as handled, so the bridge's handling
            // replaces the WebView's default logging.
            override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
               bridge.onConsoleMessage(consoleMessage)
                return true
            }
        }
        // PROJECT_URL is on the asset loader's default host. The "/assets/" path maps to the app's
        // assets folder, so this loads assets/web/index.html.
        webView.loadUrl(BuildConfig.PROJECT_URL)

        // Paired with removeListener in onDestroy so the bus holds no bridge past the activity's
        // lifetime.
        bus.addListener(bridge)
        lifecycle.addObserver(bridgeLifecycle)
        lifecycle.addObserver(iapManager)

        uiModeToggle.setSystemUiVisibilityChangeListener()
        setBackPressedListener()
    }

    private fun initializeActivityComponent(webView: WebView) {
        (application as WordBlitzApplication).applicationComponent.createActivityComponent(
            WebActivityModule(this, webView, CallbackManager.Factory.create())
        ).inject(this)
    }

    /**
     * Starts Google Mobile Ads with an empty completion callback and turns off AppLovin's creative
     * debugger.
     */
    private fun initializeMobileAds() {
        MobileAds.initialize(this) { }
        AppLovinSdk.getInstance(this).apply {
            settings.isCreativeDebuggerEnabled = false
        }
    }

    private fun setBackPressedListener() {
        // The callback is always enabled, so system back never closes the activity here; each
        // press only emits a "back" event with a null payload.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    bus.emit("back", JsonNull.INSTANCE)
                }
            }
        )
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            handleIntent(intent)
            // Handled first, then stored so that later getIntent calls, including the bridge's
            // ready listener, see this intent; a null intent is ignored.
            setIntent(intent)
        }
    }

    private fun handleIntent(intent: Intent) {
        val payload = intent.getStringExtra("payload")
        if (payload != null) {
            bus.emit("notification", JsonPrimitive(payload))
            // Removing the extra makes a second handling of the same intent emit "link" rather
            // than repeat the notification: a first call with payload "x" emits notification "x",
            // and a later call emits link.
            intent.removeExtra("payload")
        } else {
            bus.emit("link", JsonNull.INSTANCE)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        bus.removeListener(bridge)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        uiModeToggle.onWindowFocusChanged(hasFocus)
    }
}
