package websocket;

/**
 * Five constants from RAW to SHUTDOWN; their ordinals follow declaration order.
 */
public enum ReadyState {
   RAW,
   CONNECTING,
   OPEN,
   CLOSED,
   SHUTDOWN;
}
