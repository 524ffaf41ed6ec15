// Stand-in for Firebase's com.google.firebase.Firebase (real SDK not served here): the receiver
// the Kotlin extensions such as Firebase.analytics hang off.
package com.google.firebase

object Firebase
