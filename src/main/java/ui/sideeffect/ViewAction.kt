package ui.sideeffect

/** Marker of a screen's user actions (the sealed action classes the screens hand to their view models). */
interface ViewAction

/** The same marker under the name the carriage list's actions use. */
typealias SideEffect = ViewAction
