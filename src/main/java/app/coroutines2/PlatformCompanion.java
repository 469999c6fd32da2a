/*
 * Empty class with no members; PushProvider keeps one instance of it as its Companion field.
 */
package app.coroutines2;

public final class PlatformCompanion {
}
