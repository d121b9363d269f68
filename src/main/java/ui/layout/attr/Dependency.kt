package ui.layout.attr

/** A feature component as the component factories hand it out (marker type). */
interface Dependency
