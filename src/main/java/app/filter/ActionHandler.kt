package app.filter

/**
 * Handlers that hosts hand to views which need one but whose work is done elsewhere; they hold no
 * state and do nothing with the value they get. Kinds: 5 and 6/7 are the insert handlers of the
 * expense and template (item/folder) panels, which save their entries themselves
 * (InsertCheckedItemCoroutine, InsertTemplateAction); 13 is the main search view's focus handler,
 * which leaves the search open when focus moves (the search closes through its own buttons and
 * the keyboard).
 */
class ActionHandler(@JvmField val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
    }
}
