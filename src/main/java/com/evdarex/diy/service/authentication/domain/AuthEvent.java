/*
 * An empty interface; it declares no methods for implementers to provide.
 */
package com.evdarex.diy.service.authentication.domain;

public interface AuthEvent {
}
