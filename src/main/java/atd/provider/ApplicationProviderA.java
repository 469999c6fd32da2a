/*
 * Adapts the Producer interface to a family of Application-taking BuildConfig factories. The index
 * and Application are fixed at construction, and each invoke() call dispatches on the index to one
 * factory and returns its result as Object. Indices 0 to 28 each have their own case. Index 29 and
 * any other value, negative or too large, fall to provideA29, so no index is rejected.
 */
package atd.provider;

import android.app.Application;

import functions.Producer;

// Builds the application-scoped value selected by index.
public final class ApplicationProviderA implements Producer {
    /**
     * Selects the factory branch. It is public and final, so callers can read it but it never
     * changes after construction.
     */
    public final int index;
    /**
     * Passed unchanged to whichever factory the index selects.
     */
    public final Application application;

    /**
     * Neither argument is checked here. A bad index only shows up as a call to provideA29.
     */
    public ApplicationProviderA(Application application, int i) {
        this.index = i;
        this.application = application;
    }

    @Override
    public final Object invoke() {
        // The factory runs again on each invoke() call. Nothing in this class keeps the previous
        // result.
        switch (this.index) {
            case 0:
                return BuildConfig.provideA0(this.application);
            case 1:
                return BuildConfig.provideA1(this.application);
            case 2:
                return BuildConfig.provideA2(this.application);
            case 3:
                return BuildConfig.provideA3(this.application);
            case 4:
                return BuildConfig.provideA4(this.application);
            case 5:
                return BuildConfig.provideA5(this.application);
            case 6:
                return BuildConfig.provideA6(this.application);
            case 7:
                return BuildConfig.provideA7(this.application);
            case 8:
                return BuildConfig.provideA8(this.application);
            case 9:
                return BuildConfig.provideA9(this.application);
            case 10:
                return BuildConfig.provideA10(this.application);
            case 11:
                return BuildConfig.provideA11(this.application);
            case 12:
                return BuildConfig.provideA12(this.application);
            case 13:
                return BuildConfig.provideA13(this.application);
            case 14:
                return BuildConfig.provideA14(this.application);
            case 15:
                return BuildConfig.provideA15(this.application);
            case 16:
                return BuildConfig.provideA16(this.application);
            case 17:
                return BuildConfig.provideA17(this.application);
            case 18:
                return BuildConfig.provideA18(this.application);
            case 19:
                return BuildConfig.provideA19(this.application);
            case 20:
                return BuildConfig.provideA20(this.application);
            case 21:
                return BuildConfig.provideA21(this.application);
            case 22:
                return BuildConfig.provideA22(this.application);
            case 23:
                return BuildConfig.provideA23(this.application);
            case 24:
                return BuildConfig.provideA24(this.application);
            case 25:
                return BuildConfig.provideA25(this.application);
            case 26:
                return BuildConfig.provideA26(this.application);
            case 27:
                return BuildConfig.provideA27(this.application);
            case 28:
                return BuildConfig.provideA28(this.application);
            // Catch-all branch: it covers index 29 and every value outside 0 to 28, for example -1
            // or 42.
            default:
                return BuildConfig.provideA29(this.application);
        }
    }
}
