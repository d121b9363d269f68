package namespace

import ru.renlero.tracker.network.NameSpaceAdapter

/** The one namespace adapter the tracker's JSON uses; the tracker sets its listener. */
internal object NameSpaceHolder {
    val nameSpaceAdapter = NameSpaceAdapter()
}
