/*
 * Combines BaseApi with LifecycleOwner into one type and adds no members.
 */
package app.api;

import androidx.lifecycle.LifecycleOwner;

public interface CombinedApi extends BaseApi, LifecycleOwner
{
}
