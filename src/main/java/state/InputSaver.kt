package state

/**
 * Keeps what was typed into a chat's input while its screen is gone: [navigate] saves the text,
 * [pop] gives back (and forgets) what was saved.
 */
interface InputSaver {
    fun <T : Any> pop(): T?

    fun navigate(inputData: String)
}
