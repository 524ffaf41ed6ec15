/*
 * Reports the current Facebook access token and whether it has expired, or JSON null when there is
 * no current token.
 */
package com.raltatia.wordblitz.bridge.command

import com.facebook.AccessToken
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.raltatia.wordblitz.bridge.Command

import javax.inject.Inject

class FbAccessToken @Inject constructor() : Command {
    override suspend fun execute(params: JsonObject): JsonElement {
        val accessToken = AccessToken.getCurrentAccessToken() ?: return JsonNull.INSTANCE
        // The refresh runs asynchronously and is not awaited. The values returned below therefore
        // come from the token read before the refresh.
        AccessToken.refreshCurrentAccessTokenAsync()

        return JsonObject().apply {
            val isExpired = accessToken.isExpired || accessToken.isDataAccessExpired
            addProperty("isExpired", isExpired)
            addProperty("token", accessToken.token)
        }
    }
}
