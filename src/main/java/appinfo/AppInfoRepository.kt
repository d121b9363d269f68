package appinfo

/** The running build's facts, under the name these callers import: [platforminfo.AppInfoRepository]. */
typealias AppInfoRepository = platforminfo.AppInfoRepository
