package storage

import android.content.Context

/** The repository module's single over the app context (DependencyFactory's IMAGE_STORAGE). */
class ImageStorage(val context: Context)
