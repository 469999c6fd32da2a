/*
 * Lifecycle states that SerialExecutor checks and sets around its queue.
 */
package concurrency;

public enum SerialState {
    IDLE,
    QUEUING,
    QUEUED,
    RUNNING
}
