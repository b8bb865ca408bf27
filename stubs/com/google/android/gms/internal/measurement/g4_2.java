// Stands in for the abstract task-executor base (androidx.arch.core's TaskExecutor, merged into a
// Play Services class) that app.billing's TaskExecutor and MainThreadExecutor extend; they declare
// every member they use themselves.
package com.google.android.gms.internal.measurement;

public abstract class g4_2 {
}
