/*
 * An interface that declares no members, so implementers need add nothing.
 */
package com.evdarex.diy.service.authentication.data;

public interface Marker {
}
