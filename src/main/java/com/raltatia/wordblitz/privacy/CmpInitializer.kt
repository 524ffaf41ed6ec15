/*
 * Starts the Usercentrics consent SDK for the application with a fixed rule set, logging turned
 * off and consent mediation disabled. As a singleton it is shared app-wide. Call initialize before
 * anything reads Usercentrics.getInstance(), such as CmpInstanceProvider.
 */
package com.raltatia.wordblitz.privacy

import android.app.Application
import com.usercentrics.sdk.Usercentrics
import com.usercentrics.sdk.UsercentricsOptions
import com.usercentrics.sdk.models.common.UsercentricsLoggerLevel
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CmpInitializer @Inject constructor() {
    fun initialize(app: Application) {
        Usercentrics.initialize(
            app,
            UsercentricsOptions(
                loggerLevel = UsercentricsLoggerLevel.NONE,
                ruleSetId = RULE_SET_ID,
                consentMediation = false,
            )
        )
    }

    companion object {
        const val REST_OF_THE_WORLD_CONFIG_ID = "YOUR_SETTINGS_ID"

        private const val RULE_SET_ID = "YOUR_RULE_SET_ID"
    }
}
