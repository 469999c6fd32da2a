/*
 * Runnable that delivers one lifecycle callback to the registry's listener: onClosed for kind 0,
 * onOpen for any other kind. An exception thrown by the callback goes to the registry's
 * reportError instead of escaping the running thread.
 */
package websocket;

import app.channels.ChannelRegistry;

public final class ListenerTask implements Runnable {
   // 0 notifies the listener that the socket closed, any other value that it opened
   public final int kind;
   public final ChannelRegistry target;

   public ListenerTask(ChannelRegistry registry, int kind) {
      this.kind = kind;
      this.target = registry;
   }

   public final void run() {
      switch (this.kind) {
         case 0:
            try {
               ((WebSocketListener)this.target.listener).onClosed();
               return;
            } catch (Exception e) {
               this.target.reportError(e);
               return;
            }
         default:
            try {
               ((WebSocketListener)this.target.listener).onOpen();
            } catch (Exception e) {
               this.target.reportError(e);
            }
      }
   }
}
