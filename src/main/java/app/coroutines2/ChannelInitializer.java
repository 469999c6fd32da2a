package app.coroutines2;

public abstract class ChannelInitializer {
    /**
     * Always 0; loading this class also runs the scope construction below.
     */
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;

        // builds a scope from the shared dispatcher and a new job
        k50.c0.b(android.support.v4.media.session.a_2.v(i10.h_2.a, k50.c0.d()));
    }
}
