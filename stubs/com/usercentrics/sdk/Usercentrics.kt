// Stand-in for the Usercentrics consent SDK (not served here): the entry point. initialize()
// reads the stand-in's rule set (ruleset.json), picks the settings for the device's country and
// opens the SDK instance; isReady() answers on the main thread.
package com.usercentrics.sdk

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.gson.Gson
import com.usercentrics.sdk.models.common.UsercentricsLoggerLevel
import com.usercentrics.sdk.models.common.UsercentricsVariant
import java.util.Locale

data class UsercentricsOptions(
    val ruleSetId: String = "",
    val loggerLevel: UsercentricsLoggerLevel = UsercentricsLoggerLevel.NONE,
    val consentMediation: Boolean = false,
)

object Usercentrics {
    @Volatile private var instance: UsercentricsSDK? = null
    @Volatile private var initError: UsercentricsError? = null

    fun initialize(context: Context, options: UsercentricsOptions) {
        instance = null
        initError = null
        try {
            // The country comes from the device locale here, unlike Usercentrics, which resolves
            // the user's location itself.
            val country = Locale.getDefault().country.uppercase(Locale.ROOT)
            val settings = RuleSet.load(options.ruleSetId).settingsFor(country)
            instance = UsercentricsSDK(context.applicationContext ?: context, settings, country)
        } catch (e: Exception) {
            initError = e as? UsercentricsError ?: UsercentricsError("Usercentrics initialization failed", e)
            if (options.loggerLevel != UsercentricsLoggerLevel.NONE) Log.e("Usercentrics", "initialize", e)
        }
    }

    fun getInstance(): UsercentricsSDK =
        instance ?: throw IllegalStateException("Usercentrics is not initialized", initError)

    fun isReady(onSuccess: (UsercentricsReadyStatus) -> Unit, onFailure: (UsercentricsError) -> Unit) {
        val sdk = instance
        val error = initError ?: UsercentricsError("Usercentrics.initialize() was not called")
        postToMain {
            if (sdk != null) onSuccess(sdk.readyStatus()) else onFailure(error)
        }
    }

    internal fun postToMain(block: () -> Unit) {
        Handler(Looper.getMainLooper()).post { block() }
    }
}

/** One entry of ruleset.json; an entry with no countries is the rest-of-world fallback. */
internal class RuleSetSettings(
    val id: String,
    val version: String,
    val variant: UsercentricsVariant,
    val countries: List<String>,
    val services: List<String>,
    val adTechProviders: List<Int>,
    val vendors: List<Int>,
    val purposes: List<Int>,
    val specialFeatures: List<Int>,
    val features: List<NamedItem>,
    val specialPurposes: List<NamedItem>,
)

internal class NamedItem(val id: Int, val name: String, val illustrations: List<String>)

internal class RuleSet(val ruleSetId: String, val settings: List<RuleSetSettings>) {
    fun settingsFor(country: String): RuleSetSettings =
        settings.firstOrNull { country in it.countries }
            ?: settings.first { it.countries.isEmpty() }

    companion object {
        fun load(ruleSetId: String): RuleSet {
            val stream = Usercentrics::class.java.getResourceAsStream("ruleset.json")
                ?: throw UsercentricsError("Rule set data not found")
            val ruleSet = stream.reader().use { Gson().fromJson(it, RuleSet::class.java) }
            if (ruleSet.ruleSetId != ruleSetId) throw UsercentricsError("Unknown rule set id: $ruleSetId")
            return ruleSet
        }
    }
}
