package appactions

/** Under the name these callers import: [app.info.AppActionRepository]. */
typealias AppActionRepository = app.info.AppActionRepository
