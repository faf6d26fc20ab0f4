package cylerio;

import clojure.lang.AFunction;

import java.nio.charset.StandardCharsets;

/** id-&gt;data: the RocksDB key of an id's data. */
public final class io$id__GT_data extends AFunction {
    public Object invoke(Object id) {
        // The prefix keeps data keys apart from meta keys in one keyspace; a str-uuid id gives 5 +
        // 36 = 41 bytes.
        return ("data/" + id).getBytes(StandardCharsets.UTF_8);
    }
}
