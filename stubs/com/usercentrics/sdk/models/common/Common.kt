// Stand-in for the Usercentrics consent SDK (not served here): the settings variants and the
// logger levels the options accept.
package com.usercentrics.sdk.models.common

enum class UsercentricsVariant { TCF, CCPA, DEFAULT }

enum class UsercentricsLoggerLevel { NONE, ERROR, WARNING, DEBUG }
