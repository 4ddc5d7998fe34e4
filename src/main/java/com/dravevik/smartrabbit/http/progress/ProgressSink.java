package com.dravevik.smartrabbit.http.progress;

import b.e;
import b.k;
import b.z;

import java.io.IOException;

class ProgressSink extends k {
    long bytesWritten = 0L;
    final ProgressRequestBody body;
    long totalBytes = 0L;

    ProgressSink(ProgressRequestBody body, z sink) {
        super(sink);
        this.body = body;
    }

    @Override
    public void a_(e source, long byteCount) throws IOException {
        super.a_(source, byteCount);
        // The total is cached after the first write. If body.a() gives 0, it is fetched again on
        // every write.
        if (totalBytes == 0) {
            totalBytes = body.a();
        }
        bytesWritten += byteCount;
        // Fires once per write with the running count. For example, writes of 4096 then 1000 bytes
        // report (5096, 4096) and then (5096, 5096).
        body.callback.onProgress(totalBytes, bytesWritten);
    }
}
