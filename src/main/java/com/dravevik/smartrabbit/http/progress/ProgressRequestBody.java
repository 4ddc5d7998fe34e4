package com.dravevik.smartrabbit.http.progress;

import a.ac;
import a.aj;

import b.h;
import b.p;
import b.z;

import java.io.IOException;

/**
 * Length and content type come straight from the delegate. The wrapper only adds progress
 * reporting through callback.
 */
public class ProgressRequestBody<T> extends aj {

    ProgressCallback<T> callback;

    private aj delegate;
    private h    bufferedSink;

    public ProgressRequestBody(aj delegate, ProgressCallback<T> callback) {
        this.delegate = delegate;
        this.callback = callback;
    }

    @Override
    public long a() throws IOException {
        return delegate.a();
    }

    @Override
    public ac b() {
        return delegate.b();
    }

    @Override
    public void a(h sink) throws IOException {
        // The wrapped sink is built on the first write only. Later calls reuse it and ignore their
        // sink argument.
        if (bufferedSink == null) {
            bufferedSink = p.a(wrapSink(sink));
        }
        delegate.a(bufferedSink);
        // Flush so that bytes held in bufferedSink reach ProgressSink and are counted before this
        // returns.
        bufferedSink.flush();
    }

    private z wrapSink(z sink) {
        return new ProgressSink(this, sink);
    }
}
