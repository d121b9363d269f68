/*
 * Declares a two-argument callable that takes P1 and P2 and returns R.
 */
package app.function

interface Function2<in P1, in P2, out R> : Function<R> {
    operator fun invoke(p1: P1, p2: P2): R
}
