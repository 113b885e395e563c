/* Stand-in for androidx.lifecycle's LifecycleOwner: what a lifecycle observer is told about. */
package androidx.lifecycle;

public interface LifecycleOwner {
}
