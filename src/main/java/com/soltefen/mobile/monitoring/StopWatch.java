/*
 * Measures wall-clock milliseconds. Start resumes from the stored elapsed time, so stop-start
 * cycles accumulate, and the elapsed value only updates on stop.
 */
package com.soltefen.mobile.monitoring;

public class StopWatch {
    public long startTime = 0;
    public long elapsedTime = 0;
    public volatile boolean running = false;

    public long getElapsedTime() {
        return elapsedTime;
    }

    public boolean isRunning() {
        return running;
    }

    public void stop() {
        if (running) {
            running = false;
            elapsedTime = System.currentTimeMillis() - startTime;
        }
    }

    public void start() {
        running = true;
        startTime = System.currentTimeMillis() - elapsedTime;
    }
}
