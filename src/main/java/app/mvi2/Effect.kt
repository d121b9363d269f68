package app.mvi2

/** Work a reducer asks its store to run (a request, navigation, analytics ...). */
interface Effect
