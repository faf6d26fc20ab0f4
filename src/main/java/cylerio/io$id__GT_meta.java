package cylerio;

import clojure.lang.AFunction;

import java.nio.charset.StandardCharsets;

/** id-&gt;meta: the RocksDB key of an id's metadata; every meta key starts with "meta/". */
public final class io$id__GT_meta extends AFunction {
    public Object invoke(Object id) {
        // get-keys relies on this prefix; a str-uuid id gives 5 + 36 = 41 bytes.
        return ("meta/" + id).getBytes(StandardCharsets.UTF_8);
    }
}
