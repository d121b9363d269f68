/*
 * Turns the feature-flag list into descriptors for the NorleNo A/B-testing service, creates or
 * reuses a single shared NorleNo with them, and then registers itself as the default
 * ExperimentsGate. The service's requests go through AppInfoHeadersInterceptor, so they carry the
 * app's headers.
 */
package app.norleno

import android.content.Context
import norleno.feature.FeatureDTO
import app.abtesting.ExperimentsGate
import app.abtesting.ListProvider
import app.info.AppInfoRepository
import delegates.AbTestingDelegate
import okhttp3.CookieJar
import ru.renlero.app.android.norleno.NorleNo
import ru.renlero.app.android.norleno.FeatureServiceConfig
import ru.renlero.app.android.norleno.data.model.ValueType
import ru.renlero.seller_app.core.api.ab_testing.StreamName

class AppInfoClient(
    val context: Context,
    val cookieJar: CookieJar,
    val featureFlagRepository: ListProvider,
    val appInfoRepository: AppInfoRepository
) : ExperimentsGate {
    val norleNoDelegate = AbTestingDelegate<NorleNo>()
    /**
     * Reads and writes of this property go through norleNoDelegate's getValue and setValue.
     */
    private var norleNo: NorleNo by norleNoDelegate

    override fun reset() {
        val featuresFlags = featureFlagRepository.all.map { flag ->
            val dataLabel = buildString {
                // The label is HTML: a badge in a background color chosen per stream showing the
                // stream's displayed name, a second badge with the subtitle, a line break, then
                // the description in large bold text.
                append(
                    "<span style=\"background-color:${
                        when(flag.getStreamName()) {
                            StreamName.GROWTH -> "#009966"
                            StreamName.OPERATIONS -> "#cd5b45"
                            StreamName.PLATFORM -> "#000000"
                            StreamName.PRODUCTS -> "#0000ff"
                        }
                    }; color: #ffffff;\">&nbsp;&nbsp;${flag.getStreamName().displayedName}&nbsp;&nbsp;</span>&nbsp;&nbsp;" +
                            "<span style=\"background-color:#e6e6fa; color: #000000;\">&nbsp;&nbsp;${flag.getSubtitle()}&nbsp;&nbsp;</span><br>"
                )
                append("<big><b>${flag.getDescription()}</b></big>")
            }
            // valueType comes from the runtime type of flag.isEnabled(), the same value that
            // becomes defaultValue. A flag whose isEnabled() returns true gets BOOLEAN. A type
            // outside the five listed makes error() throw IllegalStateException, which aborts
            // reset before any instance is created.
            FeatureDTO(
                displayedName = dataLabel,
                serviceName = flag.getStreamName().keyName,
                name = flag.getTitle(),
                valueType = when (val value: Any = flag.isEnabled()) {
                    is Boolean -> ValueType.BOOLEAN
                    is Int -> ValueType.INT
                    is Long -> ValueType.LONG
                    is Float -> ValueType.FLOAT
                    is String -> ValueType.STRING
                    else -> error("Недопустимый тип фича-флага: ${value::class.simpleName}")
                },
                defaultValue = flag.isEnabled()
            )
        }

        val holder = NorleNo.Companion
        val config = FeatureServiceConfig(
            context = context.applicationContext,
            // The system property seller.abtest.baseUrl points it at the local backend stand-in.
            apiUrl = System.getProperty("seller.abtest.baseUrl") ?: "https://api.marketplace.example/",
            features = featuresFlags,
            interceptors = listOf(AppInfoHeadersInterceptor(appInfoRepository)),
            cookieJar = cookieJar
        )
        // Double-checked creation of the shared NorleNo; the creator is dropped once used.
        var instance = holder.instance
        if (instance == null) {
            // Rechecking inside the lock keeps two threads that both saw null from each creating
            // an instance.
            synchronized(holder) {
                instance = holder.instance
                if (instance == null) {
                    // creator must be set before the first reset; if it is null here, the !!
                    // throws NullPointerException inside the lock.
                    val creator = holder.creator!!
                    instance = creator(config)
                    holder.instance = instance
                    holder.creator = null
                }
            }
        }
        // This assignment is the only place norleNo is set, so refresh and isEnabledFor need reset
        // to have run first.
        norleNo = instance as NorleNo

        // Done last, so the default gate is published only after norleNo is assigned.
        ExperimentsGate.abTesting = this
    }

    override fun refresh() {
        norleNo.refresh()
    }

    override fun isEnabledFor(parent: String, key: String): Boolean =
        norleNo.getBooleanFlag(parent, key)

}
