package app.action2

/**
 * A default empty action
 */

class NoOpAction : Action {
    /**
     * Returns Unit with no side effects, so it can run any number of times.
     */
    override fun execute() = Unit
}
