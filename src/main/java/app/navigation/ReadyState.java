/*
 * Stateless singleton that StateUpdateCoroutine case 0 puts into ScreenState.
 */
package app.navigation;

public final class ReadyState extends com.bumptech.glide.c_2 {
    public static final ReadyState INSTANCE = new ReadyState();
}
