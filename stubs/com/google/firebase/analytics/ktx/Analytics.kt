// Stand-in for Firebase Analytics KTX (com.google.firebase.analytics.ktx): a plain local
// replacement; Firebase.analytics is the one in-memory FirebaseAnalytics stand-in.
package com.google.firebase.analytics.ktx

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.shared
