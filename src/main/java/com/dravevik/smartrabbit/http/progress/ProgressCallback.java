package com.dravevik.smartrabbit.http.progress;

import c.d_2;
import c.u;

public abstract class ProgressCallback<T> implements d_2<T> {

    public void onProgress(long total, long progress) {
    }

    @Override
    public void a_(c.b_2<T> call, u<T> response) {
        // A reply that fails response.b() is passed to a(call, Throwable) with response.a() as its
        // message, so all failures share one path.
        if (response.b()) {
            onSuccess(call, response);
        } else {
            a(call, new Throwable(response.a()));
        }
    }

    public abstract void onSuccess(c.b_2<T> call, u<T> response);
}
