// Stand-in for Firebase Analytics' Kotlin extension (real SDK not served here): Firebase.analytics
// gives the one shared FirebaseAnalytics.
package com.google.firebase.analytics

import com.google.firebase.Firebase

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.instance
