/*
 * Empty checked exception, so callers must catch or declare it; it carries no message.
 */
package com.evdarex.diy.color.tools.domain;

public final class NoExteriorRecommendations extends Exception {
}
