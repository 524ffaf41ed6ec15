/*
 * Supplies app-wide dependencies to the Dagger graph from the one application instance held by the
 * module. Most providers are singletons, so each preferences file, the analytics and review
 * clients, the error logger and the notification permission manager are built once per component.
 * The nested Bindings interface is pulled in through includes, so the abstract binding of
 * KeyValueStore to its SharedPreferences implementation sits beside these concrete providers.
 */
package com.raltatia.wordblitz

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.raltatia.wordblitz.notifications.NotificationPermissionManager
import com.raltatia.wordblitz.notifications.NotificationPermissionManagerImpl
import com.raltatia.wordblitz.notifications.NotificationPermissionManagerLegacy
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

@Module(includes = [ApplicationModule.Bindings::class])
class ApplicationModule(private val app: WordBlitzApplication) {
    @Provides
    fun provideWordBlitzApplication() = app

    @Provides
    @Named("application")
    fun provideApplicationContext(): Context = app

    @Provides
    @Singleton
    fun provideErrorLogger(): ErrorLogger = Crashlytics()

    /**
     * Two SharedPreferences are provided, so the Named qualifier is what tells each injection site
     * which file it gets.
     */
    @Provides
    @Named("KeyValueStore")
    @Singleton
    fun provideKeyValueStore(context: WordBlitzApplication): SharedPreferences {
        return context.getSharedPreferences("KeyValueStore", Context.MODE_PRIVATE)
    }

    @Provides
    @Named("DefaultPrefs")
    @Singleton
    fun provideDefaultPrefs(context: WordBlitzApplication): SharedPreferences {
        // The file name follows the package-name-plus-_preferences pattern that the platform uses
        // for default preferences.
        return context.getSharedPreferences("${context.packageName}_preferences", Context.MODE_PRIVATE)
    }

    @Provides
    @Singleton
    fun provideFirebaseAnalytics(): FirebaseAnalytics {
        return Firebase.analytics
    }

    @Provides
    @Singleton
    fun provideNotificationPermissionManager(): NotificationPermissionManager {
        // API 33 is where notifications start to need a runtime permission, so older devices get
        // the legacy manager.
        return if (Build.VERSION.SDK_INT < 33) {
            NotificationPermissionManagerLegacy()
        } else {
            NotificationPermissionManagerImpl()
        }
    }

    @Provides
    @Singleton
    fun provideReviewManager(context: WordBlitzApplication): ReviewManager {
        return ReviewManagerFactory.create(context)
    }

    @Module
    interface Bindings {
        @Binds
        @Singleton
        fun bindKeyValueStore(impl: SharedPreferencesKeyValueStore): KeyValueStore
    }
}
