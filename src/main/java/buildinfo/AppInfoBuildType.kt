package buildinfo

import platforminfo.AppInfoRepository
import ru.renlero.seller_app.core.api.platform.repository.BuildType

/** Whether the running build is a release build. */
fun AppInfoRepository.isReleaseBuild(): Boolean = buildType == BuildType.RELEASE
