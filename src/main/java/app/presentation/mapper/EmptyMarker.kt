/*
 * Declares an empty class with no members or state.
 */
package app.presentation.mapper

class EmptyMarker
