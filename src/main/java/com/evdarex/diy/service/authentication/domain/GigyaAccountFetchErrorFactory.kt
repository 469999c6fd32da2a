/*
 * Holds a lambda that builds GigyaAccountFetchErrorException from five values.
 */
package com.evdarex.diy.service.authentication.domain

object GigyaAccountFetchErrorFactory {

     /**
      * Argument order differs from the constructor: statusCode arrives fourth but is passed
      * second.
      */
     val FACTORY: (Int, String, String?, Int, String?) -> GigyaAccountFetchErrorException =
        { errorCode, errorMessage, errorDetails, statusCode, message ->
            GigyaAccountFetchErrorException(errorCode, statusCode, errorMessage, errorDetails, message)
        }

}
