package com.dravevik.smartrabbit.http.progress;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

class ProgressSink extends ForwardingSink {
    long bytesWritten = 0L;
    final ProgressRequestBody body;
    long totalBytes = 0L;

    ProgressSink(ProgressRequestBody body, Sink sink) {
        super(sink);
        this.body = body;
    }

    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        super.write(source, byteCount);
        // The total is cached after the first write. If body.contentLength() gives 0, it is fetched again on
        // every write.
        if (totalBytes == 0) {
            totalBytes = body.contentLength();
        }
        bytesWritten += byteCount;
        // Fires once per write with the running count. For example, writes of 4096 then 1000 bytes
        // report (5096, 4096) and then (5096, 5096).
        body.callback.onProgress(totalBytes, bytesWritten);
    }
}
