// Stand-in for Fresco's ResourceReleaser under the renamed name app/holder2/ObjectHolder.kt implements:
// something that takes back a value (which may be null) once its last reference is closed.
package refs;

public interface ResourceReleaser<T> {
    void release(T value);
}
