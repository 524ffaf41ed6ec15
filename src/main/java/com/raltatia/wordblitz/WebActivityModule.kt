/*
 * Supplies the activity-scoped Dagger graph with this WebActivity, which is also provided as
 * Activity and AppCompatActivity, plus its WebView and a Facebook CallbackManager. Each instance
 * is passed in by the activity, and every provider returns that same stored object.
 */
package com.raltatia.wordblitz

import android.app.Activity
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.facebook.CallbackManager
import dagger.Module
import dagger.Provides

@Module
class WebActivityModule(
    private val activity: WebActivity,
    private val webView: WebView,
    private val callbackManager: CallbackManager,
) {

    @Provides
    fun providesWebView(): WebView {
        return webView
    }

    @Provides
    fun providesActivity(): Activity {
        return activity
    }

    @Provides
    fun providesWebActivity(): WebActivity {
        return activity
    }


    @Provides
    fun providesAppCompatActivity(): AppCompatActivity {
        return activity
    }

    @Provides
    fun providesCallbackManager(): CallbackManager {
        return callbackManager
    }
}
