package com.go.tou.data.network.rest.moshiadapter

import com.squareup.moshi.JsonQualifier

/**
 * Moshi qualifier for properties that are meant to be written even when their value is null.
 */
@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
annotation class SerializeNulls
