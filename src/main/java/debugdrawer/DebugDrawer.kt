package debugdrawer

/** Under the name these callers import: [debug.DebugDrawer]. */
typealias DebugDrawer = debug.DebugDrawer
