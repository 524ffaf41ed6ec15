/*
 * Gson adapter that writes a CmpInteraction as its code string and reads it back by matching that
 * string against every entry's code.
 */
package com.raltatia.wordblitz.privacy.serializer

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class CmpInteractionTypeAdapter : TypeAdapter<CmpInteraction>() {

    override fun write(out: JsonWriter, value: CmpInteraction?) {
        // A null value is written as JSON null, because value?.code yields null.
        out.value(value?.code)
    }

    // Returns null when the stored code matches no known interaction.
    override fun read(input: JsonReader): CmpInteraction? {
        val code = input.nextString()
        // An unrecognised code gives null, not UNKNOWN; UNKNOWN comes back only for the stored
        // code "unknown".
        return CmpInteraction.entries.firstOrNull { it.code == code }
    }
}
