package app.sync

/**
 * OK action of the "items deleted" sync dialog (DialogActionHandler 0): runs the step that marks
 * the server-deleted items deleted locally.
 */
class ResetAction(private val action: () -> Unit) {
    fun run() = action()
}
