package app.callback

/** A single action without a result (e.g. resetting what a pop-up showed). */
interface Executable {
    fun execute()
}
