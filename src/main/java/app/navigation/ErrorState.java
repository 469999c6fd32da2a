/*
 * Stateless singleton; its one shared INSTANCE is compared by identity.
 */
package app.navigation;

public final class ErrorState extends com.bumptech.glide.c_2 {
    public static final ErrorState INSTANCE = new ErrorState();
}
