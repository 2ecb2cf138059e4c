package app.content

import androidx.compose.foundation.gestures.awaitFirstDown as awaitDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope as PointerScope

/**
 * Follows one pointer from the first down until no pointer is pressed.
 */
suspend fun PointerScope.fetchItems(owner: ItemOwner) {
    val down = awaitDown()
    owner.pointerId = down.id
    owner.pointerPosition = down.position
    do {
        val list2 = awaitPointerEvent().changes.filter {
            it.pressed
        }
        // Keep following the tracked pointer while it is pressed, else move to another pressed one
        val first = list2.find {
            it.id == owner.pointerId
        } ?: list2.lastOrNull()

        first?.let {
            owner.pointerId = it.id
            owner.pointerPosition = it.position
        }
    } while (list2.isNotEmpty())
    // Cleared only after every pointer is up.
    owner.pointerId = null
}
