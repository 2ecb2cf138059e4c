// Stand-in for Glide's HTTP URL model loader (minified; app/bridge2/TaggedHolder builds it): keeps
// the model cache it is built with (Glide is not served).
package modelloaders

import app.bridge2.u_2
import app.network2.DataHolder

class CachedUrlLoader(val modelCache: DataHolder) : u_2
