package app.debug

/** Under the name these callers import: [debug.DebugDrawer]. */
typealias DebugDrawer = debug.DebugDrawer
