package holder

import app.di3.AppComponent2

/**
 * Holds the root Dagger component, built once in App.onCreate before anything reads it. Activities,
 * fragments and services take their dependencies from it.
 */
object AppComponentHolder {
    lateinit var appComponent: AppComponent2
}
