/*
 * An empty final class with no fields, methods or declared constructor.
 */
package com.evdarex.diy.service.authentication.data;

public final class SessionPlaceholder {
}
