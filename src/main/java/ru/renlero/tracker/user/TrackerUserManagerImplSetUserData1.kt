package ru.renlero.tracker.user

// Always throws a NullPointerException when invoked.
internal class TrackerUserManagerImplSetUserData1 : () -> Any? {

    /**
     * Declared to return Any?, but no caller ever receives a value.
     */
    override fun invoke(): Any? {
        throw NullPointerException()
    }
}
