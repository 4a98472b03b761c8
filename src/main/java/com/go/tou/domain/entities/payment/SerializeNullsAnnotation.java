package com.go.tou.domain.entities.payment;

import com.go.tou.data.network.rest.moshiadapter.SerializeNulls;
import java.lang.annotation.Annotation;

/**
 * Runtime instance of {@link SerializeNulls}, used as a qualifier when looking up Moshi adapters.
 * (Written in Java: Kotlin cannot implement an annotation.)
 */
public class SerializeNullsAnnotation implements SerializeNulls {
    @Override
    public Class<? extends Annotation> annotationType() {
        return SerializeNulls.class;
    }

    /**
     * Every SerializeNulls instance is equal because the annotation has no members. A hashCode of
     * 0 follows the Annotation contract for that case.
     */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof SerializeNulls)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public String toString() {
        return "@com.go.tou.data.network.rest.moshiadapter.SerializeNulls()";
    }
}
