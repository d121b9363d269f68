package app.selection

/** A view that carries an addon beside its main view (badge, icon, indicator): marker of the atom views. */
interface AddonHost
