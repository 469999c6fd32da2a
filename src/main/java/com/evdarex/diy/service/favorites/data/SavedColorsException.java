/*
 * Checked exception with no fields, message or constructors of its own.
 */
package com.evdarex.diy.service.favorites.data;

public final class SavedColorsException extends Exception {
}
