package com.go.tou.domain.entities.payment

import com.go.tou.data.network.rest.moshiadapter.SerializeNulls

/**
 * Runtime instance of [SerializeNulls], used as a qualifier when looking up Moshi adapters.
 */
class SerializeNullsAnnotation() : SerializeNulls {
    override fun annotationType(): Class<out Annotation> = SerializeNulls::class.java

    /**
     * Every SerializeNulls instance is equal because the annotation has no members. A hashCode of
     * 0 follows the Annotation contract for that case.
     */
    override fun equals(other:Any?): Boolean {
        if (other !is SerializeNulls) return false
        return true
    }

    override fun hashCode(): Int {
        return java.lang.Integer.valueOf(0)
    }

    override fun toString(): String {
        return "@com.go.tou.data.network.rest.moshiadapter.SerializeNulls()"
    }
}
