package sz

/** Under the name these callers import: [platforminfo.SystemSettingsRepository]. */
typealias SystemSettingsRepository = platforminfo.SystemSettingsRepository
