/*
 * Suspends until the owning sheet controller's close call completes.
 */
package app.semantics

class HideOnClosedJob(
    val owner: SheetController,

) {

    suspend fun await() {
        owner.close()
    }
}
