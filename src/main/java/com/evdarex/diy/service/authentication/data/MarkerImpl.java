/*
 * An empty final class implementing Marker; it adds no fields or methods.
 */
package com.evdarex.diy.service.authentication.data;

public final class MarkerImpl implements Marker {
}
