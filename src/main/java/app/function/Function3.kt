/*
 * Declares a three-argument callable whose parameters are contravariant and whose result is
 * covariant.
 */
package app.function

interface Function3<in P1, in P2, in P3, out R> : Function<R> {
    operator fun invoke(p1: P1, p2: P2, p3: P3): R
}
