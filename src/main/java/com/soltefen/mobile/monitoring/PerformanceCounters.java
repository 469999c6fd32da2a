/*
 * Keeps running sums and counters for network bit samples and screenshot durations and samples.
 * Each average divides a sum by its counter and gives 0 before anything has been recorded.
 */
package com.soltefen.mobile.monitoring;

public class PerformanceCounters {

    public int netCounter = 0;
    public int sumOfBitsPerMs = 0;
    public int screenshotCounter = 0;
    public int screenshotDurationSum = 0;
    public float screenshotSampleSum = 0;

    /**
     * A zero float denominator would yield infinity or NaN, so it maps to 0 instead.
     */
    public final float safeDivideFloat(float numerator, int denominator) {
        return denominator == 0 ? 0 : numerator / denominator;
    }

    /**
     * Integer division truncates, so a sum of 7 over a count of 2 gives 3, and a zero count
     * returns 0 rather than throwing ArithmeticException.
     */
    public final int safeDivideInt(int numerator, int denominator) {
        return denominator == 0 ? 0 : numerator / denominator;
    }

    public void recordNetworkBits(int bits) {
        // Samples of zero or below are dropped, so they change neither the sum nor the counter
        // used by getAverageBitsPerMs.
        if (bits > 0) {
            sumOfBitsPerMs += bits;
            netCounter++;
        }
    }

    public void recordScreenshotDuration(long screenshotDuration) {
        screenshotDurationSum += screenshotDuration;
        screenshotCounter++;
    }

    public int getAverageBitsPerMs() {
        return safeDivideInt(sumOfBitsPerMs, netCounter);
    }

    public int getAverageScreenshotDuration() {
        return safeDivideInt(screenshotDurationSum, screenshotCounter);
    }

    public int getNetCounter() {
        return netCounter;
    }

    /**
     * The divisor is the screenshot counter, so the result is samples per recorded screenshot
     * duration.
     */
    public float getAverageScreenshotSamples() {
        return safeDivideFloat(screenshotSampleSum, screenshotCounter);
    }

    public int getScreenshotCounter() {
        return screenshotCounter;
    }

    public void incrementScreenshotSamples() {
        screenshotSampleSum++;
    }

    @Override
    public String toString() {
        return String.format("[netCounter=%d; sumOfBitsPerMs=%d; screenshotCounter=%d; screenshotDurationSum=%d]", netCounter, sumOfBitsPerMs, screenshotCounter, screenshotDurationSum);
    }
}
