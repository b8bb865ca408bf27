// Stands in for androidx.lifecycle's LifecycleOwner, named only as a parent of app.api.CombinedApi.
package lifecycle;

public interface LifecycleOwner {
}
