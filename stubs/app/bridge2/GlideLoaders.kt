// Stand-ins for the Glide model-loader pieces app/bridge2/TaggedHolder builds (Glide is not served):
// its factories (ModelLoaderFactory and UriLoader's fetcher factory, under the names that file
// gives them) and the loaders they make, each keeping what it is built from. Glide's ModelLoader
// and MultiModelLoaderFactory are the stand-ins u_2 and a0_2, under the names that file uses.
package app.bridge2

import android.content.res.Resources
import android.net.Uri
import app.network2.DataHolder

/**
 * Gives Glide's loader and registry the names the loaders below use; those loaders only keep what
 * they are built from and, as u_2 declares no methods, load nothing, unlike Glide's.
 */
typealias TemplateListType = u_2

typealias LoaderRegistry = a0_2

interface LoaderFactory {
    fun buildLoader(registry: LoaderRegistry): TemplateListType
}

interface FetcherFactory {
    fun buildFetcher(uri: Uri): com.bumptech.glide.load.data.e_2
}

/** A loader whose models go through the model cache (kind: which of the minified loaders). */
class CachedModelLoader(val modelCache: DataHolder, val kind: Int) : u_2

/** Loads a resource id through the loader for its Uri. */
class ResourceModelLoader(val resources: Resources, val uriLoader: u_2) : u_2

/** Loads a Uri through the fetchers the factory builds. */
class UriModelLoader(val factory: FetcherFactory) : u_2
