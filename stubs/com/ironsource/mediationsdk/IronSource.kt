// Stand-in for the IronSource mediation SDK (not served here): metadata pairs and the consent
// flag, kept (last value, null until set) so a test can read them.
package com.ironsource.mediationsdk

object IronSource {
    private val metaDataValues = LinkedHashMap<String, String>()
    private var consentValue: Boolean? = null

    /** Every metadata key set so far, with its last value. */
    val metaData: Map<String, String> get() = LinkedHashMap(metaDataValues)
    val consent: Boolean? get() = consentValue

    @JvmStatic
    fun setMetaData(key: String, value: String) {
        metaDataValues[key] = value
    }

    @JvmStatic
    fun setConsent(consent: Boolean) {
        consentValue = consent
    }
}
