// Bridge for an obfuscated library member (SwipeDismissBehavior.x0, in no artifact) that
// app/serial2/MultiHolder.kt reads: Material's package-private swipe direction of a behavior.
package com.google.android.material.behavior;

public final class SwipeDirections {
    private SwipeDirections() {
    }

    public static int of(SwipeDismissBehavior<?> behavior) {
        return behavior.swipeDirection;
    }
}
