package sideeffect

/** A user action a screen sends to its view model (the posting detail's events implement it). */
interface ViewEvent
