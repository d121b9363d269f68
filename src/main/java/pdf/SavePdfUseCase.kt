package pdf

/** Saving a downloaded PDF and giving its Uri: the app's [app.uri.UriBuilder] (`PdfDownloadSaver`). */
typealias SavePdfUseCase = app.uri.UriBuilder
