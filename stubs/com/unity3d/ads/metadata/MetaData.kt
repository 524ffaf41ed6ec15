// Stand-in for the Unity Ads SDK (not served here): a batch of metadata values that take effect
// only on commit(), after which they are readable from MetaData.committed.
package com.unity3d.ads.metadata

import android.content.Context

class MetaData(context: Context) {
    private val pending = LinkedHashMap<String, Any>()

    fun set(key: String, value: Any) {
        pending[key] = value
    }

    fun commit() {
        synchronized(committedValues) { committedValues.putAll(pending) }
    }

    companion object {
        private val committedValues = LinkedHashMap<String, Any>()

        /** Every key committed so far, with its last committed value. */
        val committed: Map<String, Any>
            get() = synchronized(committedValues) { LinkedHashMap(committedValues) }
    }
}
