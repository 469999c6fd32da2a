/*
 * Defines ChallengeResultCompleted as an interface with no methods and three implementations. Two
 * of them, getSDKReferenceNumber.getDeviceData and getSDKReferenceNumber.SDKReferenceNumber, have
 * private constructors, and each keeps one public static instance, so that instance is the only
 * one. The third, the top-level getDeviceData, carries a double set at construction and hands it
 * back from getSDKReferenceNumber(). Every class also keeps private static int counters that its
 * initializers and its getter update. Those counters never change what is stored or returned.
 */
package atd.k;

public interface ChallengeResultCompleted {

    /**
     * Holder class with a private constructor. Its static block creates one instance and discards
     * it.
     */
    public static final class getSDKReferenceNumber {
        private static int getSDKTransactionID = 1;
        private static int getDeviceData;

        static {
            new getSDKReferenceNumber();
            // Opaque counter arithmetic; it only updates the static counters.
            int i = getSDKTransactionID + 9;
            getDeviceData = i % 128;
            // getSDKTransactionID starts at 1, so i is 10 and getDeviceData becomes 10. Since 10 %
            // 2 is 0, throw null is skipped and class initialization finishes normally.
            if (i % 2 != 0) {
                throw null;
            }
        }

        private getSDKReferenceNumber() {
        }

        public static final class getDeviceData implements ChallengeResultCompleted {
            private static int getSDKReferenceNumber = 1;
            /**
             * Static initializers run in textual order, so this instance is created after
             * getSDKReferenceNumber is set to 1 and before the static block below.
             */
            public static final ChallengeResultCompleted.getSDKReferenceNumber.getDeviceData AuthenticationRequestParameters = new ChallengeResultCompleted.getSDKReferenceNumber.getDeviceData();
            private static int getDeviceData;

            static {
                // Opaque counter arithmetic; it only updates the static counters.
                int seed = getSDKReferenceNumber;
                int xor = seed ^ 0x21;
                int shifted = (seed & 0x21 | xor) << 1;
                int negated = -xor;
                int next = ((shifted | negated) << 1) - (shifted ^ negated);
                getDeviceData = next % 128;
                // With seed 1, xor is 32, shifted is 66 and negated is -32. next is then (-30 <<
                // 1) - (66 ^ -32), that is -60 - (-94) = 34, which is even, so nothing is thrown.
                if (next % 2 != 0) {
                    throw null;
                }
            }

            private getDeviceData() {
            }
        }

        public static final class SDKReferenceNumber implements ChallengeResultCompleted {
            private static int getDeviceData;
            /**
             * Assigned in the static block, right after AuthenticationRequestParameters is set to
             * 1.
             */
            public static final SDKReferenceNumber getSDKAppID;
            private static int AuthenticationRequestParameters;

            static {
                AuthenticationRequestParameters = 1;
                getSDKAppID = new SDKReferenceNumber();
                // Opaque counter arithmetic; it only updates the static counters.
                int seed = getDeviceData;
                int common = seed & 0x2d;
                int shifted = (seed ^ 0x2d | common) << 1;
                int negated = -((seed | 0x2d) & ~common);
                // getDeviceData still holds its default 0 here, so shifted is 90 and negated is
                // -45. (90 & -45) + (-45 | 90) gives 82 + (-37) = 45, which replaces the 1 set
                // above.
                AuthenticationRequestParameters = ((shifted & negated) + (negated | shifted)) % 128;
            }

            private SDKReferenceNumber() {
            }
        }
    }

    final class getDeviceData implements ChallengeResultCompleted {
        private static int AuthenticationRequestParameters = 1;
        private static int getDeviceData;
        /**
         * Set once in the constructor and never changed afterwards.
         */
        private final double getSDKReferenceNumber;

        public getDeviceData(double d) {
            this.getSDKReferenceNumber = d;
        }

        public final double getSDKReferenceNumber() {
            // Opaque counter arithmetic; the stored value is returned unchanged.
            int i = AuthenticationRequestParameters;
            int common = i & 0x7d;
            int diff = ~common & (i | 0x7d);
            int carry = common << 1;
            int next = (diff & carry) + (carry | diff);
            getDeviceData = next % 128;
            int parity = next % 2;
            double value = this.getSDKReferenceNumber;
            // AuthenticationRequestParameters is private and only set by its initializer, so i is
            // 1 on every call. That gives common 1, diff 124, carry 2 and next 126, so parity is 0
            // and the 33 / 0 line, which would throw ArithmeticException, is never reached.
            if (parity != 0) {
                int trap = 33 / 0;
            }
            // i becomes 90, so each call leaves getDeviceData at 90 after it briefly held 126.
            i += 89;
            getDeviceData = i % 128;
            return value;
        }
    }
}
