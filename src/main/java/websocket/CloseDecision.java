/*
 * Two-valued outcome, PROCEED or SHUTDOWN, with no behaviour of its own.
 */
package websocket;

public enum CloseDecision {
   PROCEED,
   SHUTDOWN;
}
