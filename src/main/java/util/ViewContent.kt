package util

/**
 * The state of a screen whose content is fixed (the about-merge sheet): it has nothing to hold, and
 * [previewInstance] is the one value such a screen starts with and keeps.
 */
class ViewContent private constructor() {
    companion object {
        val previewInstance = ViewContent()
    }
}
