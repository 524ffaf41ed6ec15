/*
 * Bridge command that opens the consent dialog through CmpManager on the main thread. It suspends
 * until the dialog callback delivers the consent value before and after, then reports only a
 * change.
 */
package com.raltatia.wordblitz.bridge.command

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.raltatia.wordblitz.bridge.Command
import com.raltatia.wordblitz.privacy.CmpManager
import com.raltatia.wordblitz.utils.suspendCoroutineInMainThread
import javax.inject.Inject
import kotlin.coroutines.resume

/**
 * Call native code to show Ad Consent Dialog.
 */
class ShowConsentDialog @Inject constructor(
    private val cmpManager: CmpManager
) : Command {
    /**
     * The continuation is resumed only from the dialog callback, so execute stays suspended until
     * CmpManager invokes it.
     */
    override suspend fun execute(params: JsonObject): JsonElement = suspendCoroutineInMainThread { continuation ->
        cmpManager.showConsentDialog { fbConsentBeforeDialog, fbConsentAfterDialog ->
            continuation.resume(createResponse(fbConsentBeforeDialog, fbConsentAfterDialog))
        }
    }

    private fun createResponse(fbConsentBeforeDialog: Boolean, fbConsentAfterDialog: Boolean): JsonObject {
        // Unchanged consent gives {}, while false then true gives
        // {"fbConsent":{"oldValue":false,"newValue":true}}.
        if (fbConsentBeforeDialog == fbConsentAfterDialog)
            return JsonObject()
        return JsonObject().apply {
            add("fbConsent", JsonObject().apply {
                addProperty("oldValue", fbConsentBeforeDialog)
                addProperty("newValue", fbConsentAfterDialog)
            })
        }
    }
}
