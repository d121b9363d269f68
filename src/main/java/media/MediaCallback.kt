package media

import java.util.ArrayList

/**
 * Интерфейс для работы с вложениями.
 */
internal interface MediaCallback {

    /**
     * The parameter is an ArrayList, so callers must pass that concrete type rather than any List.
     */
    fun accept(
        caseId: String,
        attachments: ArrayList<MediaAttachment>
    )
}
