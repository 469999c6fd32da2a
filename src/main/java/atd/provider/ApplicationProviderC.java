/*
 * Wraps one of the C-series BuildConfig factories as a Producer. The constructor records which
 * factory by index, together with the Application to feed it. invoke() switches on that index on
 * every call and returns the factory's result directly. Indices 0 to 28 map one to one, while 29
 * and every other int share the last factory through the default branch.
 */
package atd.provider;

import android.app.Application;

import functions.Producer;

// Builds the application-scoped value selected by index.
public final class ApplicationProviderC implements Producer {
    /**
     * Chooses the factory. It is final, so one instance always calls the same factory.
     */
    public final int index;
    /**
     * The only argument given to the selected factory.
     */
    public final Application application;

    /**
     * Stores both values as given, with no range or null check.
     */
    public ApplicationProviderC(Application application, int i) {
        this.index = i;
        this.application = application;
    }

    @Override
    public final Object invoke() {
        // Each call dispatches afresh and re-runs the factory, because nothing from an earlier
        // call is kept here.
        switch (this.index) {
            case 0:
                return BuildConfig.provideC0(this.application);
            case 1:
                return BuildConfig.provideC1(this.application);
            case 2:
                return BuildConfig.provideC2(this.application);
            case 3:
                return BuildConfig.provideC3(this.application);
            case 4:
                return BuildConfig.provideC4(this.application);
            case 5:
                return BuildConfig.provideC5(this.application);
            case 6:
                return BuildConfig.provideC6(this.application);
            case 7:
                return BuildConfig.provideC7(this.application);
            case 8:
                return BuildConfig.provideC8(this.application);
            case 9:
                return BuildConfig.provideC9(this.application);
            case 10:
                return BuildConfig.provideC10(this.application);
            case 11:
                return BuildConfig.provideC11(this.application);
            case 12:
                return BuildConfig.provideC12(this.application);
            case 13:
                return BuildConfig.provideC13(this.application);
            case 14:
                return BuildConfig.provideC14(this.application);
            case 15:
                return BuildConfig.provideC15(this.application);
            case 16:
                return BuildConfig.provideC16(this.application);
            case 17:
                return BuildConfig.provideC17(this.application);
            case 18:
                return BuildConfig.provideC18(this.application);
            case 19:
                return BuildConfig.provideC19(this.application);
            case 20:
                return BuildConfig.provideC20(this.application);
            case 21:
                return BuildConfig.provideC21(this.application);
            case 22:
                return BuildConfig.provideC22(this.application);
            case 23:
                return BuildConfig.provideC23(this.application);
            case 24:
                return BuildConfig.provideC24(this.application);
            case 25:
                return BuildConfig.provideC25(this.application);
            case 26:
                return BuildConfig.provideC26(this.application);
            case 27:
                return BuildConfig.provideC27(this.application);
            case 28:
                return BuildConfig.provideC28(this.application);
            // Default branch: it handles 29 and also -1, 30 or any other value not matched above.
            default:
                return BuildConfig.provideC29(this.application);
        }
    }
}
