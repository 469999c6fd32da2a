package t60;

import okio.Buffer;
import okio.Sink;
import okio.Timeout;

/** Bridge for an obfuscated name: okio's blackhole sink, which drops every byte written to it. */
public final class f_2 implements Sink {
    @Override
    public void write(Buffer source, long byteCount) throws java.io.IOException {
        source.skip(byteCount);
    }

    @Override
    public void flush() {
    }

    @Override
    public Timeout timeout() {
        return Timeout.NONE;
    }

    @Override
    public void close() {
    }
}
