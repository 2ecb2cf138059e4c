// Stand-in for the pointer tracker that the copied app/content/FetchItemsCoroutine fills (the
// pointer followed and its last position), as Compose's gesture code keeps it.
package app.content

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerId

class ItemOwner {
    var pointerId: PointerId? = null
    var pointerPosition: Offset = Offset.Zero
}
