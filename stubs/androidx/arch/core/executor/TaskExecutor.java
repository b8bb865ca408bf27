// Stands in for AndroidX Arch Core's abstract TaskExecutor (not served here as a jar), the base that
// app.billing's TaskExecutor and MainThreadExecutor extend; they declare every member they use themselves.
package androidx.arch.core.executor;

public abstract class TaskExecutor {
}
