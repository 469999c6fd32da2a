package com.evdarex.diy.service.authentication.domain

object GigyaAccountFetchErrorFactory {

     /**
      * Argument order differs from the constructor: errorCode first, statusCode fourth; the named
      * arguments map each one.
      */
     val FACTORY: (Int, String, String?, Int, String?) -> GigyaAccountFetchErrorException =
        { errorCode, errorMessage, errorDetails, statusCode, message ->
            GigyaAccountFetchErrorException(
                statusCode = statusCode,
                errorCode = errorCode,
                errorMessage = errorMessage,
                errorDetails = errorDetails,
                message = message
            )
        }

}
