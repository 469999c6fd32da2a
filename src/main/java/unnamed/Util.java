/*
 * Collects static helpers that keep no state between calls. They cover reflective field reads and
 * method calls, small integer and floating arithmetic, hash-combining steps, random numbers,
 * string building over StringBuilder, one boxing helper and one composer record-then-apply step.
 */
package unnamed;

import android.net.Uri;

import androidx.fragment.app.Fragment;

import coroutines3.ComposerHandle;

import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Random;

import nodes.ComposeNodeUpdater;

public abstract class Util {
    public static void reflectGetField(Object obj, String typeName, String fieldName)
            throws ClassNotFoundException, IllegalAccessException, NoSuchFieldException {
        // Looks up a public field, including inherited ones, and reads it only for its side
        // effects; the value is discarded. A null obj works only for static fields.
        Class.forName(typeName).getField(fieldName).get(obj);
    }

    public static int addSubtractMod(int a, int b, int c, int mod) {
        // Java's % keeps the sign of the dividend, so (1 + 2 - 5) % 3 gives -2, not 1; int
        // overflow in the sum wraps before the modulo.
        return (a + b - c) % mod;
    }

    public static int multiplyAdd(int a, int b, int c, int d, int e) {
        return a * b + c + d + e;
    }

    public static int subtractMod(int a, int b, int c, int mod) {
        return (a - b - c) % mod;
    }

    public static double scaleAndOffset(double scale, double a, double b, double offset) {
        return scale * a * b + offset;
    }

    public static int randomInt() {
        return new Random().nextInt();
    }

    public static int randomIntBounded(int bound) {
        // Creates a fresh Random on each call and returns 0 to bound - 1; a bound of zero or less
        // throws IllegalArgumentException.
        return new Random().nextInt(bound);
    }

    public static int hashFloatCombine(int acc, int mult, float value) {
        // Float.hashCode is the raw float bits, so 0.0f and -0.0f hash differently. For example,
        // acc 1, mult 31 and value 0.0f give 31.
        return (acc + Float.hashCode(value)) * mult;
    }

    public static int squareOfLinear(int a, int b, int c) {
        int v = a * b + c;
        return v * v;
    }

    public static int sumOfFour(int a, int b, int c, int d) {
        return a + b + c + d;
    }

    public static int squareLinearPlus(int a, int b, int c, int d, int e) {
        int v = a * b + c;
        return v * v * d + e;
    }

    public static int hashLongCombine(int acc, int mult, long value) {
        // Long.hashCode folds the high 32 bits into the low ones by XOR before the add and
        // multiply.
        return (acc + Long.hashCode(value)) * mult;
    }

    public static int hashListCombine(int acc, int mult, List list) {
        return (acc + list.hashCode()) * mult;
    }

    public static DeviceParameterResult.Success.BooleanValue boxBooleanValue(Boolean value) {
        return DeviceParameterResult.Success.BooleanValue.box_impl(
                DeviceParameterResult.Success.BooleanValue.constructor_impl(value));
    }

    public static ClassCastException castFailure(Object o) {
        // Forces a NullPointerException on null input. The exception is returned, not thrown, so
        // the caller must throw it.
        o.getClass();
        return new ClassCastException();
    }

    public static Object reflectInvoke(String typeName, String methodName,
                                       Class[] paramTypes, Object receiver, Object[] args)
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        // getDeclaredMethod finds only methods declared on that exact class, not inherited ones. A
        // non-public method still fails at invoke with IllegalAccessException, and exceptions from
        // the called method arrive wrapped in InvocationTargetException.
        Method method = Class.forName(typeName).getDeclaredMethod(methodName, paramTypes);
        return method.invoke(receiver, args);
    }

    public static String buildString(int a, int b, String s1, String s2, String s3) {
        // For example, (3, 4, "x=", ",y=", ";") yields "x=3,y=4;".
        return new StringBuilder(s1).append(a).append(s2).append(b).append(s3).toString();
    }

    public static String appendLongAndString(long value, String suffix, StringBuilder sb) {
        // Appends to the caller's builder, so its contents change and the returned string includes
        // everything it held before.
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendClass(Class clazz, String prefix) {
        return new StringBuilder(prefix).append(clazz).toString();
    }

    public static String appendUri(String prefix, Uri uri) {
        return new StringBuilder(prefix).append(uri).toString();
    }

    public static String appendFragment(String prefix, Fragment f1, String suffix) {
        return new StringBuilder(prefix).append(f1).append(suffix).toString();
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    public static String concatWithClass(String head, String tail, Class clazz) {
        return new StringBuilder(head).append(clazz).append(tail).toString();
    }

    public static String concatFour(String a, String b, String c, String d) {
        return new StringBuilder(a).append(b).append(c).append(d).toString();
    }

    public static String appendFloatChar(StringBuilder sb, float f, char c) {
        sb.append(f);
        sb.append(c);
        return sb.toString();
    }

    public static String appendIntChar(StringBuilder sb, int i, char c) {
        sb.append(i);
        sb.append(c);
        return sb.toString();
    }

    public static String appendTwoStrings(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    public static String appendBoolChar(StringBuilder sb, boolean v, char c) {
        sb.append(v);
        sb.append(c);
        return sb.toString();
    }

    public static StringBuilder buildIndexed(String prefix, String mid1, String mid2, String suffix, int index) {
        // Returns the builder rather than a string, so the caller can append more; index goes
        // between mid2 and suffix.
        return new StringBuilder(prefix)
                .append(mid1)
                .append(mid2)
                .append(index)
                .append(suffix);
    }

    public static void recordAndApply(int value, ComposerHandle composer, int flags, ComposeNodeUpdater updater) {
        // Records the value first, then applies the updater with flags.
        composer.record(value);
        composer.apply(flags, updater);
    }
}
