package app.sync

/**
 * OK action of the "items updated" sync dialog (DialogActionHandler 1): runs the step that takes
 * the server's versions of the changed items.
 */
class DeleteAction(private val action: () -> Unit) {
    fun run() = action()
}
