package mvi

import app.mvi2.CommonEffect

/** An app-wide effect (navigation, analytics): the store runs it with its common effect handlers. */
interface AppEffect : CommonEffect
