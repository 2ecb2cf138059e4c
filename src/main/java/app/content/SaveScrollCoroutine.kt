/*
 * Wraps the offset in an OffsetSnapshot and hands it to the controller's saveOffset.
 */
package app.content

suspend fun saveScroll(controller: ScrollController, offset: ScrollOffset) {
    controller.saveOffset(
        OffsetSnapshot(offset)
    )
}
