/*
 * Offers typed getters over the ReflectionTargets methods. Each getter passes a fixed number of
 * placeholder arguments to ReflectionUtils.invokeStaticMethodFromDeclaredClassByNumberOfParams,
 * checks the returned Object with instanceof and casts it. The targets never read those values.
 * Every getter catches any Throwable and returns null, so null stands both for a failed invocation
 * and for a result of the wrong type.
 */
package com.raltevo.android.tools.plugin.utils;

import com.soltefen.mobile.utils.ReflectionUtils;

import com.raltevo.android.tools.navigation.facades.NavHostFacade;

// Each lookup resolves the ReflectionTargets method whose parameter count matches the arguments passed.
public class ReflectiveClassLookup {

    /**
     * One argument selects viewClass(int), so a successful call yields Owner.class.
     */
    public static Class<?> findViewClass() {
        try {
            Object chosenView = ReflectionUtils.invokeStaticMethodFromDeclaredClassByNumberOfParams(ReflectionTargets.class, 0);
            // instanceof is false for a null result, so the cast below runs only on a real Class
            // and cannot throw.
            if (chosenView instanceof Class) {
                return (Class<?>) chosenView;
            }
        } catch (Throwable ex) {
            // no-op
        }
        return null;
    }

    /**
     * Nine arguments select compatClass, giving LayoutAccessorBase.class.
     */
    public static Class<?> findCompatClass() {
        try {
            Object chosenCompatAccessor = ReflectionUtils.invokeStaticMethodFromDeclaredClassByNumberOfParams(ReflectionTargets.class,
                    0, 1, 2, 3, 4, 5, 6, 7, 8);
            if (chosenCompatAccessor instanceof Class) {
                return (Class<?>) chosenCompatAccessor;
            }
        } catch (Throwable ex) {
            // no-op
        }
        return null;
    }

    /**
     * Eight arguments select accessorClass, giving CompatAccessProvider.class.
     */
    public static Class<?> findAccessorClass() {
        try {
            Object chosenAccessor = ReflectionUtils.invokeStaticMethodFromDeclaredClassByNumberOfParams(ReflectionTargets.class, 0, 1, 2, 3, 4, 5, 6, 7);
            if (chosenAccessor instanceof Class) {
                return (Class<?>) chosenAccessor;
            }
        } catch (Throwable ex) {
            // no-op
        }
        return null;
    }

    /**
     * No arguments select activityClass, giving ComponentActivity.class.
     */
    public static Class<?> findActivityClass() {
        try {
            Object chosenActivity = ReflectionUtils.invokeStaticMethodFromDeclaredClassByNumberOfParams(ReflectionTargets.class);
            if (chosenActivity instanceof Class) {
                return (Class<?>) chosenActivity;
            }
        } catch (Throwable ex) {
            // no-op
        }
        return null;
    }

    /**
     * Six arguments select sixArgClass, giving DelegatingNode.class.
     */
    public static Class<?> findSixArgClass() {
        try {
            Object chosenSixArgClass = ReflectionUtils.invokeStaticMethodFromDeclaredClassByNumberOfParams(ReflectionTargets.class, 0, 1, 2, 3, 4, 5);
            if (chosenSixArgClass instanceof Class) {
                return (Class<?>) chosenSixArgClass;
            }
        } catch (Throwable ex) {
            // no-op
        }
        return null;
    }

    /**
     * Four arguments select fourArgClass, giving NodeChain.class.
     */
    public static Class<?> findFourArgClass() {
        try {
            Object chosenFourArgClass = ReflectionUtils.invokeStaticMethodFromDeclaredClassByNumberOfParams(ReflectionTargets.class, 0, 1, 2, 3);
            if (chosenFourArgClass instanceof Class) {
                return (Class<?>) chosenFourArgClass;
            }
        } catch (Throwable ex) {
            // no-op
        }
        return null;
    }

    /**
     * Five arguments select fiveArgClass, giving SemanticsModifierNode.class.
     */
    public static Class<?> findFiveArgClass() {
        try {
            Object chosenFiveArgClass = ReflectionUtils.invokeStaticMethodFromDeclaredClassByNumberOfParams(ReflectionTargets.class, 0, 1, 2, 3, 4);
            if (chosenFiveArgClass instanceof Class) {
                return (Class<?>) chosenFiveArgClass;
            }
        } catch (Throwable ex) {
            // no-op
        }
        return null;
    }

    /**
     * Seven arguments select sevenArgClass, giving SemanticsPropertyReceiver.class.
     */
    public static Class<?> findSevenArgClass() {
        try {
            Object chosenSevenArgClass = ReflectionUtils.invokeStaticMethodFromDeclaredClassByNumberOfParams(ReflectionTargets.class, 0, 1, 2, 3, 4, 5, 6);
            if (chosenSevenArgClass instanceof Class) {
                return (Class<?>) chosenSevenArgClass;
            }
        } catch (Throwable ex) {
            // no-op
        }
        return null;
    }

    public static Class<?> findThreeArgClass() {
        try {
            Object chosenThreeArgClass = ReflectionUtils.invokeStaticMethodFromDeclaredClassByNumberOfParams(ReflectionTargets.class, 0, 1, 2);
            if (chosenThreeArgClass instanceof Class) {
                return (Class<?>) chosenThreeArgClass;
            }
        } catch (Throwable ex) {
            // no-op
        }
        return null;
    }

    /**
     * Ten arguments select supportFlag. Because that target returns TRUE or null, this getter also
     * returns TRUE or null, and null covers both a missing overload and a failed call.
     */
    public static Boolean findSupportFlag() {

        try {
            Object chosenSupportFlag = ReflectionUtils.invokeStaticMethodFromDeclaredClassByNumberOfParams(
                    ReflectionTargets.class, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9);
            // Checks for Boolean rather than Class, because this target returns a flag and not a
            // type.
            if (chosenSupportFlag instanceof Boolean) {
                return (Boolean) chosenSupportFlag;
            }
        } catch (Throwable ex) {
            // no-op
        }
        return null;
    }

    /**
     * Two arguments select wrapAsFacade(Object, int); the trailing 0 only fixes the count. The
     * result is null unless navHostDirectly is a NavController.
     */
    public static NavHostFacade wrapNavigationFacade(Object navHostDirectly) {
        try {
            // A null navHostDirectly is still packed as one element of the two-element argument
            // array, so the count stays two.
            Object chosenNavHostFacade = ReflectionUtils.invokeStaticMethodFromDeclaredClassByNumberOfParams(
                    ReflectionTargets.class, navHostDirectly, 0);
            if (chosenNavHostFacade instanceof NavHostFacade) {
                return (NavHostFacade) chosenNavHostFacade;
            }
        } catch (Throwable ex) {
            // no-op
        }
        return null;
    }
}
