// Stands in for an owner interface that R8 merged away (app marker, no members): a parent of
// app.api.CombinedApi.
package app.api;

public interface BaseApi {
}
