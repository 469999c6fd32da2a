/*
 * ThreadLocal whose first value on each thread is built from the kind code given at construction,
 * giving every thread its own Random, formatter, path helper, buffer or scheduler. Each get() on a
 * thread reuses the object created for it, so non-thread-safe objects such as SimpleDateFormat and
 * PathMeasure are not shared across threads through this ThreadLocal. Kinds not listed start at
 * Boolean.FALSE.
 */
package app.random;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import app.bytes.ByteSearchTable;
import app.compat.ChoreographerHolder;
import app.compat.NamedUserState;
import app.serial.SerialBuffers;

import concurrency.HandlerScheduler;

import java.nio.ByteBuffer;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Random;

import scheduling.MainSchedulers;

public final class ThreadLocalFactory extends ThreadLocal {
    public final int kind;

    public ThreadLocalFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object initialValue() {
        HandlerScheduler scheduler;
        switch (this.kind) {
            case 0:
                return new Random();
            case 1:
                // A boxed Long starting at zero for each thread.
                return 0L;
            case 2:
                return new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.ROOT));
            case 3:
                return new SimpleDateFormat("yyyy:MM:dd", Locale.US);
            case 4:
                return new SimpleDateFormat("HH:mm:ss", Locale.US);
            case 5:
                return new SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.US);
            case 6:
                return new PathMeasure();
            case 7:
                return new Path();
            case 8:
                return new Path();
            case 9:
                return new float[4];
            case 10:
                // The main thread gets the shared main scheduler, other looper threads a handler
                // scheduler on their own looper, and threads without a looper get null.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    scheduler = MainSchedulers.mainThread();
                } else if (Looper.myLooper() != null) {
                    Looper myLooper = Looper.myLooper();
                    scheduler = new HandlerScheduler(new Handler(myLooper));
                } else {
                    scheduler = null;
                }
                return scheduler;
            case 11:
                // Strict GMT pattern in UTC; setLenient(false) makes malformed dates fail to parse
                // instead of being rolled over.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
                simpleDateFormat.setLenient(false);
                simpleDateFormat.setTimeZone(ByteSearchTable.UTC);
                return simpleDateFormat;
            case 12:
                ThreadLocalFactory bufferCache = SerialBuffers.bufferCache;
                // Each thread gets its own 16384-byte heap buffer.
                return ByteBuffer.allocate(16384);
            case 13:
                Object lock = ChoreographerHolder.lock;
                Choreographer instance = Choreographer.getInstance();
                Looper myLooper2 = Looper.myLooper();
                // Kind 13 needs a Looper on the calling thread and throws IllegalStateException
                // otherwise; the holder pairs this thread's Choreographer with an asynchronous
                // handler on that looper.
                if (myLooper2 == null) {
                    throw new IllegalStateException("no Looper on this thread");
                }
                ChoreographerHolder holder = new ChoreographerHolder(instance, Handler.createAsync(myLooper2));
                return android.support.v4.media.session.a_2.v(holder, holder.frameClock);
            case 14:
                return new NamedUserState();
            default:
                return Boolean.FALSE;
        }
    }
}
