/*
 * Producer over the D-series BuildConfig factories, each of which takes the Application. The index
 * chosen at construction picks the factory, and invoke() calls it with the stored Application on
 * every invocation and returns the result. Cases 0 to 28 are listed one by one. Index 29 and any
 * unmatched value go to provideD29 through the default branch, so no index causes an exception
 * here.
 */
package atd.provider;

import android.app.Application;

import functions.Producer;

// Builds the application-scoped value selected by index.
public final class ApplicationProviderD implements Producer {
    /**
     * Fixed at construction, and it decides which factory every invoke() call uses.
     */
    public final int index;
    /**
     * Forwarded as is to the factory. This class makes no other use of it.
     */
    public final Application application;

    /**
     * Accepts any int. Values outside 0 to 29 behave exactly like 29.
     */
    public ApplicationProviderD(Application application, int i) {
        this.index = i;
        this.application = application;
    }

    @Override
    public final Object invoke() {
        // The factory result is not stored, so repeated invoke() calls each call the factory
        // again.
        switch (this.index) {
            case 0:
                return BuildConfig.provideD0(this.application);
            case 1:
                return BuildConfig.provideD1(this.application);
            case 2:
                return BuildConfig.provideD2(this.application);
            case 3:
                return BuildConfig.provideD3(this.application);
            case 4:
                return BuildConfig.provideD4(this.application);
            case 5:
                return BuildConfig.provideD5(this.application);
            case 6:
                return BuildConfig.provideD6(this.application);
            case 7:
                return BuildConfig.provideD7(this.application);
            case 8:
                return BuildConfig.provideD8(this.application);
            case 9:
                return BuildConfig.provideD9(this.application);
            case 10:
                return BuildConfig.provideD10(this.application);
            case 11:
                return BuildConfig.provideD11(this.application);
            case 12:
                return BuildConfig.provideD12(this.application);
            case 13:
                return BuildConfig.provideD13(this.application);
            case 14:
                return BuildConfig.provideD14(this.application);
            case 15:
                return BuildConfig.provideD15(this.application);
            case 16:
                return BuildConfig.provideD16(this.application);
            case 17:
                return BuildConfig.provideD17(this.application);
            case 18:
                return BuildConfig.provideD18(this.application);
            case 19:
                return BuildConfig.provideD19(this.application);
            case 20:
                return BuildConfig.provideD20(this.application);
            case 21:
                return BuildConfig.provideD21(this.application);
            case 22:
                return BuildConfig.provideD22(this.application);
            case 23:
                return BuildConfig.provideD23(this.application);
            case 24:
                return BuildConfig.provideD24(this.application);
            case 25:
                return BuildConfig.provideD25(this.application);
            case 26:
                return BuildConfig.provideD26(this.application);
            case 27:
                return BuildConfig.provideD27(this.application);
            case 28:
                return BuildConfig.provideD28(this.application);
            // Shared by index 29 and every out-of-range index, such as -5 or 100.
            default:
                return BuildConfig.provideD29(this.application);
        }
    }
}
