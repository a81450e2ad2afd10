/*
 * Narrows Retrofit's Callback to a raw-typed interface that implementers complete with both
 * methods.
 */
package app.account.api;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public interface ApiCallback extends Callback {
    @Override
    void onFailure(Call call, Throwable t);

    @Override
    void onResponse(Call call, Response response);
}
