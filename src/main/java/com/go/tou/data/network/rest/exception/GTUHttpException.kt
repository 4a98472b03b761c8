package com.go.tou.data.network.rest.exception

import retrofit2.HttpException
import retrofit2.Response

/**
 * A response that was not successful, with the message the server sent for the user in its error
 * body (see ErrorResponseBody: the localized message, else the detail).
 */
class GTUHttpException(
    response: Response<*>,
    error: String?,
) : HttpException(response) {
    val customMessage: String? = error
}
