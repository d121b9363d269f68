package urlprocessor

/** How the URL of an inscribed picture is prepared before it is loaded; [Default] loads it as given. */
interface InscribedUrlProcessor {

    object Default : InscribedUrlProcessor
}
