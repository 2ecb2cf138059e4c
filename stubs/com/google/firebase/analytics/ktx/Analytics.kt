// Stand-in for Firebase Analytics KTX (com.google.firebase.analytics.ktx): a plain local
// replacement; Firebase.analytics is the app's own lazily made instance (app.analytics.Analytics).
package com.google.firebase.analytics.ktx

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

val Firebase.analytics: FirebaseAnalytics
    get() = app.analytics.Analytics.getAnalytics()
