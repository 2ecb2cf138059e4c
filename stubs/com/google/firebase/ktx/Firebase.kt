// Stand-in for Firebase KTX (com.google.firebase.ktx.Firebase): a plain local replacement, the
// receiver of the Firebase.analytics extension; no Firebase app or network is involved.
package com.google.firebase.ktx

object Firebase
