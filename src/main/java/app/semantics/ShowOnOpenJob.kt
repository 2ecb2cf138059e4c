package app.semantics

class ShowOnOpenJob(
    val owner: SheetController,

) {

    /**
     * Despite the name this closes the sheet, as HideOnClosedJob does.
     */
    suspend fun run() {
        owner.close()
    }
}
