// Stand-in for Material 3's bottom-sheet controller and state (hide; the sheet's offset), which the
// pinned material3 1.0.0 lacks; only the members the copied app/semantics jobs call.
package app.semantics

class SheetController(val state: SheetState) {
    /** Moves the sheet to its closed offset. */
    suspend fun close() {
        // Jumps there at once, where Material 3's hide animates the sheet closed.
        state.offset = state.closedOffset
    }
}

class SheetState(
    var offset: Float,
    val closedOffset: Float,
    /** Whether the sheet may move to a value (app/semantics/DeferredAction asks before closing). */
    val confirmValueChange: (SheetValue) -> Boolean = { true },
) {
    fun position(): Float = offset
}

/** The sheet's resting values. */
enum class SheetValue { Closed, Open }
