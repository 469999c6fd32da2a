package t60;

import okio.BufferedSink;
import okio.Okio;
import okio.Sink;

/** Bridge for an obfuscated name: okio's Okio; b(sink) is Okio.buffer(sink). */
public final class b {
    private b() {
    }

    public static BufferedSink b(Sink sink) {
        return Okio.buffer(sink);
    }
}
