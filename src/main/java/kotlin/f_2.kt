package kotlin

/**
 * The app's merged name for "no value": Java lambdas return [a] (Unit) from `invoke()`, and a view
 * model that takes no actions names this type as its action type.
 */
object f_2 {

    /** The Unit value. */
    @JvmField
    val a: Unit = Unit
}
