package cylerio;

import clojure.lang.AFunction;
import clojure.lang.Tuple;

import java.io.ByteArrayInputStream;
import java.util.Arrays;

/** split-header: nil for nil, else [header stream]: the first 4 bytes and an InputStream over the rest. */
public final class io$split_header extends AFunction {
    public Object invoke(Object bytes) {
        if (bytes == null) return null;
        byte[] b = (byte[])bytes;
        // The header is copied, while the stream reads the rest in place. For example, 10 stored
        // bytes give a 4-byte header and a 6-byte stream.
        return Tuple.create(Arrays.copyOf(b, 4), new ByteArrayInputStream(b, 4, b.length - 4));
    }
}
