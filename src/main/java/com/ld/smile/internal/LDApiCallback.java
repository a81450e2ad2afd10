/*
 * Retrofit callback that turns an LDResult reply into exactly one done call. HTTP errors and
 * transport failures go through LDNetErrorHandler. A missing body or a failure code becomes an
 * LDException. Success hands over the data with a null error.
 */
package com.ld.smile.internal;

import com.ld.smile.bean.LDResult;
import com.ld.smile.net.LDNetErrorHandler;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/** Unwraps an LDResult reply: done(data, null) on success, done(null, error) otherwise. */
public abstract class LDApiCallback<T> implements Callback<LDResult<T>> {

    public abstract void done(T value, LDException e);

    @Override
    public void onResponse(Call<LDResult<T>> call, Response<LDResult<T>> response) {
        LDResult<T> body = response.body();
        // Checked before the body, since Retrofit gives an unsuccessful response no parsed body.
        if (!response.isSuccessful()) {
            done(null, LDNetErrorHandler.onError(new HttpException(response)));
        } else if (body == null) {
            done(null, new LDException("body is null"));
        } else if (body.isSuccess()) {
            // The data may itself be null on success, in which case done receives two nulls.
            done(body.getData(), null);
        } else {
            // Keeps the server's own code and message in the exception.
            done(null, new LDException(body.getCode(), body.getMessage()));
        }
    }

    @Override
    public void onFailure(Call<LDResult<T>> call, Throwable t) {
        done(null, LDNetErrorHandler.onError(t));
    }
}
