/*
 * Lists every stored meta by scanning RocksDB's key order from the "meta/" prefix.
 */
package cylerio;

import clojure.lang.AFunction;
import clojure.lang.PersistentVector;
import org.rocksdb.RocksDB;
import org.rocksdb.RocksIterator;

import java.util.ArrayList;
import java.util.Arrays;

/** get-keys: every stored meta, split by split-header. */
public final class io$get_keys extends AFunction {
    public Object invoke(Object db) {
        // The meta key of an empty id is the bare "meta/" prefix.
        byte[] prefix = (byte[])io__init.ID_TO_META_VAR.invoke("");
        ArrayList<Object> metas = new ArrayList<>();
        try (RocksIterator it = ((RocksDB)db).newIterator()) {
            // Keys are sorted bytewise, so all meta keys sit together and the scan stops at the
            // first key without the prefix. "data/" keys sort before it and are never visited.
            for (it.seek(prefix); it.isValid() && Arrays.equals(it.key(), 0, prefix.length, prefix, 0, prefix.length); it.next()) {
                // Each meta's stored bytes are split into a [header stream] pair.
                metas.add(io__init.SPLIT_HEADER_VAR.invoke(it.value()));
            }
        }
        return PersistentVector.create(metas);
    }
}
