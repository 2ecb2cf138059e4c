/*
 * Gathers app-wide helpers: a preferences DataStore on Context, a coroutine wrapper that loads a
 * bitmap through Coil's shared image loader, and a way for the main activity to open the app's
 * store page. The bitmap loader parks the coroutine until DrawableBitmapTarget resumes it with
 * either a bitmap copy or null.
 */
package app.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.datastore.preferences.preferencesDataStore
import coil.Coil as ImageLoaders
import coil.request.ImageRequest.Builder as ImageRequestBuilder
import kotlinx.coroutines.suspendCancellableCoroutine
import ixvelio.app.valvotec.screen.home.MainActivity
import datastore.getDataStore

/**
 * Declared at top level so every Context reaches one shared DataStore for this file name.
 */
val Context.dataStore by preferencesDataStore("acme-prefs")

/** The app's preferences DataStore (the one [getDataStore] opens), e.g. for the PRO_USER flag. */
object AppUtils {
    fun of(context: Context) = context.getDataStore()
}

// Suspends until the request's target delivers the bitmap, or null on failure.
suspend fun loadBitmapFromUri(context: Context, uri: Uri) :Bitmap?= suspendCancellableCoroutine { continuation ->
    ImageRequestBuilder(context)
        .data(uri)
        .target(DrawableBitmapTarget(continuation, continuation, 0))
        .build()
        .let { request ->
            ImageLoaders.imageLoader(context).enqueue(request)
        }
}

/**
 * Tries the store app's market scheme first. The web page opens only when no activity handles that
 * intent.
 */
fun MainActivity.openPlayStore() {
    try {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.acme"))
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.acme"))
        startActivity(intent)
    }
}
