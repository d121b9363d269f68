package model

// What a selectable list item shows: its text (the items pass their label as the model).
typealias ItemModel = app.core.time.UiText
