/*
 * Empty marker interface with no methods; AuthRemoteRepository implements it here.
 */
package com.evdarex.diy.service.authentication.domain;

public interface AuthMarker {
}
