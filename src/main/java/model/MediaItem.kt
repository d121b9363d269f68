package model

/** A chat list item that shows media (a picture or its placeholder): the list spaces it apart from its neighbours. */
interface MediaItem
