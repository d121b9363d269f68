/*
 * Declares a callable with no arguments that returns R when invoked.
 */
package app.function

interface Function0<out R> : Function<R>{
    operator fun invoke(): R
}
