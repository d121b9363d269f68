package debug

/** Puts the debug drawer into the app's screens; release builds have no drawer, so it adds nothing. */
class DebugDrawerInjector
