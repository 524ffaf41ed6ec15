// Stand-in for the Facebook Audience Network SDK (not served here): Limited Data Use options,
// kept (last call; null until set) so a test can read them.
package com.facebook.ads

object AdSettings {
    private var options: List<String>? = null
    private var country: Int? = null
    private var state: Int? = null

    val dataProcessingOptions: List<String>? get() = options

    /** Country and state of the last call; null when it gave none. */
    val dataProcessingCountry: Int? get() = country
    val dataProcessingState: Int? get() = state

    @JvmStatic
    fun setDataProcessingOptions(dataProcessingOptions: Array<String>) {
        options = dataProcessingOptions.toList()
        country = null
        state = null
    }

    @JvmStatic
    fun setDataProcessingOptions(dataProcessingOptions: Array<String>, country: Int, state: Int) {
        options = dataProcessingOptions.toList()
        this.country = country
        this.state = state
    }
}
