package com.dravevik.smartrabbit.http.progress;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;
import okio.Sink;

/**
 * Length and content type come straight from the delegate. The wrapper only adds progress
 * reporting through callback.
 */
public class ProgressRequestBody<T> extends RequestBody {

    ProgressCallback<T> callback;

    private RequestBody delegate;

    public ProgressRequestBody(RequestBody delegate, ProgressCallback<T> callback) {
        this.delegate = delegate;
        this.callback = callback;
    }

    @Override
    public long contentLength() throws IOException {
        return delegate.contentLength();
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // The wrapped sink is built on every write, so a body written again (a retry) goes to that
        // call's sink and counts its progress afresh.
        BufferedSink bufferedSink = Okio.buffer(wrapSink(sink));
        delegate.writeTo(bufferedSink);
        // Flush so that bytes held in bufferedSink reach ProgressSink and are counted before this
        // returns.
        bufferedSink.flush();
    }

    private Sink wrapSink(Sink sink) {
        return new ProgressSink(this, sink);
    }
}
