/*
 * Runnable wrapper with two kinds. Kind 0, built with the registry constructor, runs the delegate
 * directly. Kind 1 first sets the thread's TrafficStats tag, so socket traffic on this thread is
 * counted under that tag, then runs the delegate if it is not null.
 */
package websocket;

import android.net.TrafficStats;

import app.channels.ChannelRegistry;

public final class TaggedRunnable implements Runnable {
   // 0 runs the delegate directly, 1 tags the thread's traffic first
   public final int kind;
   public final Runnable delegate;

   public TaggedRunnable(ChannelRegistry registry, Runnable delegate) {
      this.kind = 0;
      this.delegate = delegate;
   }

   public final void run() {
      switch (this.kind) {
         case 0:
            this.delegate.run();
            return;
         default:
            // The tag stays set on the thread after the delegate returns.
            TrafficStats.setThreadStatsTag(11797);
            Runnable delegate = this.delegate;
            if (delegate != null) {
               delegate.run();
            }
      }
   }

   public TaggedRunnable(Runnable delegate) {
      this.kind = 1;
      this.delegate = delegate;
   }
}
