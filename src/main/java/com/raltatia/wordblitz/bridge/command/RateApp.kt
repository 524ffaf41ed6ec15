/*
 * Shows the Play in-app review flow over the injected activity and suspends until it ends. It
 * works in two steps: requestReviewFlow obtains a ReviewInfo, then launchReviewFlow displays it.
 * Every outcome resumes with JSON null, so the caller cannot tell whether a review was shown.
 */
package com.raltatia.wordblitz.bridge.command

import android.app.Activity
import com.google.android.play.core.review.ReviewManager
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.raltatia.wordblitz.bridge.Command
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

internal class RateApp @Inject constructor(
    private val activity: Activity,
    private val reviewManager: ReviewManager,
) : Command {

    override suspend fun execute(params: JsonObject): JsonElement {
        return suspendCancellableCoroutine { continuation ->
            reviewManager.requestReviewFlow().addOnCompleteListener {
                if (it.isSuccessful) {
                    val reviewInfo = it.result
                    // The ReviewInfo is consumed immediately by this launch and is not reused.
                    val flow = reviewManager.launchReviewFlow(activity, reviewInfo)
                    // The launch task's success is never inspected, so completion of any kind
                    // resumes the caller.
                    flow.addOnCompleteListener {
                        continuation.resume(JsonNull.INSTANCE)
                    }
                } else {
                    // If the review info could not be obtained, nothing is shown and the caller is
                    // released at once.
                    continuation.resume(JsonNull.INSTANCE)
                }
            }
        }
    }
}
