package app.toolbar.callbacks

/**
 * A top toolbar that changes its buttons while list rows are selected.
 */
interface SelectionModeToolbar {
  fun enterSelectionMode()

  fun exitSelectionMode()
}
