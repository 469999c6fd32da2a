/*
 * Empty marker interface; SessionDataSource implements it without needing any methods.
 */
package com.evdarex.diy.service.authentication.domain;

public interface AuthDataSourceMarker {
}
