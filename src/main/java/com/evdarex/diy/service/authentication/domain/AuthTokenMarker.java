/*
 * Marker interface without members, usable purely as a type for tagging classes.
 */
package com.evdarex.diy.service.authentication.domain;

public interface AuthTokenMarker {
}
