/*
 * ThreadFactory that wraps another factory. Each thread it returns is a daemon named
 * prefix-[name]-n, where name comes from the connection info and n from the counter.
 */
package websocket;

import java.util.Locale;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory implements ThreadFactory {
   public final Result connectionInfo;
   public final ThreadFactory delegate;
   public final String prefix;
   public final AtomicLong counter;

   public NamedThreadFactory(Result connectionInfo, ThreadFactory delegate, String prefix, AtomicLong counter) {
      this.connectionInfo = connectionInfo;
      this.delegate = delegate;
      this.prefix = prefix;
      this.counter = counter;
   }

   public final Thread newThread(Runnable runnable) {
      Thread thread = this.delegate.newThread(runnable);
      Locale locale = Locale.ROOT;
      String prefix = this.prefix;
      String name = this.connectionInfo.name;
      // For example, prefix ws, name chat and counter 0 give ws-[chat]-0. getAndIncrement keeps
      // the numbers distinct even when several threads request threads at once.
      thread.setName(prefix + "-[" + name + "]-" + this.counter.getAndIncrement());
      // Daemon threads do not keep the JVM alive on their own.
      thread.setDaemon(true);
      return thread;
   }
}
