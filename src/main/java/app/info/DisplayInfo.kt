/*
 * Gives an integer id together with a double-valued score.
 */
package app.info

interface DisplayInfo {
    fun getId(): Int
    fun getScore(): Double
}
