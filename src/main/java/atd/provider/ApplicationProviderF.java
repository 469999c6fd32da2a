/*
 * Producer for the F-series BuildConfig factories, of which there are 24 (0 to 23), fewer than the
 * other provider classes. invoke() switches on the index fixed at construction and passes the
 * stored Application to the matching factory. Indices 0 to 22 are explicit cases, and 23 plus any
 * other value reach provideF23.
 */
package atd.provider;

import android.app.Application;

import functions.Producer;

// Builds the application-scoped value selected by index.
public final class ApplicationProviderF implements Producer {
    /**
     * Meaningful range is 0 to 23. Other values are not rejected; they behave like 23.
     */
    public final int index;
    /**
     * Handed to whichever F factory the index selects.
     */
    public final Application application;

    /**
     * Stores both arguments without checks.
     */
    public ApplicationProviderF(Application application, int i) {
        this.index = i;
        this.application = application;
    }

    @Override
    public final Object invoke() {
        // Each call runs the factory again, because no result is cached.
        switch (this.index) {
            case 0:
                return BuildConfig.provideF0(this.application);
            case 1:
                return BuildConfig.provideF1(this.application);
            case 2:
                return BuildConfig.provideF2(this.application);
            case 3:
                return BuildConfig.provideF3(this.application);
            case 4:
                return BuildConfig.provideF4(this.application);
            case 5:
                return BuildConfig.provideF5(this.application);
            case 6:
                return BuildConfig.provideF6(this.application);
            case 7:
                return BuildConfig.provideF7(this.application);
            case 8:
                return BuildConfig.provideF8(this.application);
            case 9:
                return BuildConfig.provideF9(this.application);
            case 10:
                return BuildConfig.provideF10(this.application);
            case 11:
                return BuildConfig.provideF11(this.application);
            case 12:
                return BuildConfig.provideF12(this.application);
            case 13:
                return BuildConfig.provideF13(this.application);
            case 14:
                return BuildConfig.provideF14(this.application);
            case 15:
                return BuildConfig.provideF15(this.application);
            case 16:
                return BuildConfig.provideF16(this.application);
            case 17:
                return BuildConfig.provideF17(this.application);
            case 18:
                return BuildConfig.provideF18(this.application);
            case 19:
                return BuildConfig.provideF19(this.application);
            case 20:
                return BuildConfig.provideF20(this.application);
            case 21:
                return BuildConfig.provideF21(this.application);
            case 22:
                return BuildConfig.provideF22(this.application);
            // Catch-all branch: index 23 as well as -1, 24, 29 or any other value end up calling
            // provideF23.
            default:
                return BuildConfig.provideF23(this.application);
        }
    }
}
