/*
 * Builds the Dagger graph lazily on first access, whether from here or from an activity, then
 * injects itself, clears obsolete A/B tests and initializes consent management.
 */
package com.raltatia.wordblitz

import android.app.Application
import com.raltatia.wordblitz.abtest.ABTestManager
import com.raltatia.wordblitz.privacy.CmpInitializer
import javax.inject.Inject

class WordBlitzApplication : Application() {
    val applicationComponent: ApplicationComponent by lazy {
        DaggerApplicationComponent.builder()
            .applicationModule(ApplicationModule(this))
            .build()
    }

    @Inject
    lateinit var abTestManager: ABTestManager

    @Inject
    lateinit var cmpInitializer: CmpInitializer

    override fun onCreate() {
        super.onCreate()
        // Must come before the calls below, because they read lateinit fields that only injection
        // sets.
        applicationComponent.inject(this)
        abTestManager.cleanUpObsoleteTests()
        cmpInitializer.initialize(this)
    }
}
