package com.dravevik.smartrabbit.http.progress;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class ProgressCallback<T> implements Callback<T> {

    public void onProgress(long total, long progress) {
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // A reply that fails response.isSuccessful() is passed to onFailure with response.message()
        // as its message, so all failures share one path.
        if (response.isSuccessful()) {
            onSuccess(call, response);
        } else {
            onFailure(call, new Throwable(response.message()));
        }
    }

    public abstract void onSuccess(Call<T> call, Response<T> response);
}
