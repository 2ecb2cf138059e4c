// Stand-in for the zoom engine's update builder (minified ef), whose fields the copied
// app/update/callbacks appliers set: the pan target and the zoom with their relative/overshoot flags.
package ef

import app.update.callbacks.ScrollState

class UpdateState {
    var scroll: ScrollState? = null
    var scaledScroll: Any? = null
    var scrollRelative = false
    var overScroll = false
    var zoom = Float.NaN
    var zoomRelative = false
    var overZoom = false
}
