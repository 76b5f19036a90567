package app.ui

/**
 * A settings page that names itself: the host screen shows [titleRes] as its title.
 */
interface TitledFragment {
    val titleRes: Int
}
