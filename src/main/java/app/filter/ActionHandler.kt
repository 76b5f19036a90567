package app.filter

/**
 * Handlers that have nothing left to do, one class for several screens; kind names the place: the
 * insert handlers of the expense (5), template (6) and template-folder (7) panels, which save
 * their entries themselves, and the main search field's focus handler (13), so the open search is
 * not closed when the focus moves to the list.
 */
class ActionHandler(@JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {}
}
