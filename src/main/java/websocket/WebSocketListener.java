/*
 * Callbacks for socket events: open, close, errors, a handshake with its subscription, and text
 * messages.
 */
package websocket;

public interface WebSocketListener {
	
   void onOpen();
   
   void onClosed();
   
   void onError(Exception e);
   
   void onHandshake(String message, Subscription subscription);
   
   void onMessage(String message);
   
}
