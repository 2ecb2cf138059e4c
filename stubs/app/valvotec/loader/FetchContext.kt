// Stand-in for the blocking fetch that app/valvotec/loader/ThrottledFetcher runs under a permit (in
// neither the tree nor Coil 2.1.0): gives the fetch result for the request options.
package app.valvotec.loader

import coil.fetch.FetchResult
import coil.request.Options

interface FetchContext {
    fun fetch(request: Options): FetchResult
}
