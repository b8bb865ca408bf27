// Stands in for an owner interface that the files name but do not hold (app marker, no members): a parent of
// app.api.CombinedApi.
package app.api;

public interface BaseApi {
}
