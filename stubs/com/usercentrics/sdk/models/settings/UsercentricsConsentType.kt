// Stand-in for the Usercentrics consent SDK (not served here): how a consent was given, by the
// user (EXPLICIT) or by default (IMPLICIT).
package com.usercentrics.sdk.models.settings

enum class UsercentricsConsentType { EXPLICIT, IMPLICIT }
