package mvi

import app.mvi.Message

/** An event a screen sends its store (lifecycle events): a common message every store understands. */
interface Event : Message
