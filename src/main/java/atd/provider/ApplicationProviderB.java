/*
 * Producer that maps an index chosen at construction onto one of the B-series BuildConfig
 * factories. Each invoke() call hands the stored Application to that factory and returns whatever
 * it builds. Cases 0 to 28 are explicit. The default branch serves index 29 and any out-of-range
 * value, so every int yields some factory call rather than an error.
 */
package atd.provider;

import android.app.Application;

import functions.Producer;

// Builds the application-scoped value selected by index.
public final class ApplicationProviderB implements Producer {
    /**
     * Read only by invoke(), and fixed for the life of the object.
     */
    public final int index;
    /**
     * Stored as given and forwarded on each invoke() call. This class never uses it for anything
     * else.
     */
    public final Application application;

    /**
     * Performs no validation. Out-of-range values are accepted and later treated as 29.
     */
    public ApplicationProviderB(Application application, int i) {
        this.index = i;
        this.application = application;
    }

    @Override
    public final Object invoke() {
        // The class keeps no cache, so a second invoke() call runs the selected factory again.
        switch (this.index) {
            case 0:
                return BuildConfig.provideB0(this.application);
            case 1:
                return BuildConfig.provideB1(this.application);
            case 2:
                return BuildConfig.provideB2(this.application);
            case 3:
                return BuildConfig.provideB3(this.application);
            case 4:
                return BuildConfig.provideB4(this.application);
            case 5:
                return BuildConfig.provideB5(this.application);
            case 6:
                return BuildConfig.provideB6(this.application);
            case 7:
                return BuildConfig.provideB7(this.application);
            case 8:
                return BuildConfig.provideB8(this.application);
            case 9:
                return BuildConfig.provideB9(this.application);
            case 10:
                return BuildConfig.provideB10(this.application);
            case 11:
                return BuildConfig.provideB11(this.application);
            case 12:
                return BuildConfig.provideB12(this.application);
            case 13:
                return BuildConfig.provideB13(this.application);
            case 14:
                return BuildConfig.provideB14(this.application);
            case 15:
                return BuildConfig.provideB15(this.application);
            case 16:
                return BuildConfig.provideB16(this.application);
            case 17:
                return BuildConfig.provideB17(this.application);
            case 18:
                return BuildConfig.provideB18(this.application);
            case 19:
                return BuildConfig.provideB19(this.application);
            case 20:
                return BuildConfig.provideB20(this.application);
            case 21:
                return BuildConfig.provideB21(this.application);
            case 22:
                return BuildConfig.provideB22(this.application);
            case 23:
                return BuildConfig.provideB23(this.application);
            case 24:
                return BuildConfig.provideB24(this.application);
            case 25:
                return BuildConfig.provideB25(this.application);
            case 26:
                return BuildConfig.provideB26(this.application);
            case 27:
                return BuildConfig.provideB27(this.application);
            case 28:
                return BuildConfig.provideB28(this.application);
            // Reached for 29 and for any index below 0 or above 28. For example, an index of 35
            // also calls provideB29.
            default:
                return BuildConfig.provideB29(this.application);
        }
    }
}
