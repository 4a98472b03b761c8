/*
 * Makes Moshi write nulls for values carrying the SerializeNulls annotation: it takes the adapter
 * Moshi would use without that annotation and wraps it with serializeNulls().
 */
package com.go.tou.data.network.rest.moshiadapter

import com.go.tou.data.network.rest.moshiadapter.SerializeNulls
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

class SerializeNullsAdapterFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // Null means SerializeNulls is absent, so Moshi moves on to its next factory.
        val nextAnnotations = Types.nextAnnotations(annotations, SerializeNulls::class.java) ?: return null
        return moshi.nextAdapter<Any>(this, type, nextAnnotations).serializeNulls()
    }
}
