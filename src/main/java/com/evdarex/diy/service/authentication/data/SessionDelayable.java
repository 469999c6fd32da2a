/*
 * Forwards to JwtProvider.getToken with 1800L; any other implementation throws ClassCastException
 * at the cast.
 */
package com.evdarex.diy.service.authentication.data;

public interface SessionDelayable {
    static Object delayBeforeRefresh(SessionDelayable sessionDelayable, p40.c_2 continuation) {
        return ((JwtProvider) sessionDelayable).getToken(1800L, continuation);
    }
}
