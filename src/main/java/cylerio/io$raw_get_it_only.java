package cylerio;

import clojure.lang.AFunction;
import clojure.lang.Util;
import org.rocksdb.RocksDB;
import org.rocksdb.RocksDBException;

/** raw-get-it-only: the id's stored data bytes as they are, header included; nil where absent. */
public final class io$raw_get_it_only extends AFunction {
    public Object invoke(Object db, Object id) {
        try {
            // RocksDB's get returns null for a missing key, which callers see as nil.
            return ((RocksDB)db).get((byte[])io__init.ID_TO_DATA_VAR.invoke(id));
        } catch (RocksDBException e) {
            // Rethrown unchecked, so the RocksDBException itself reaches the caller.
            throw Util.sneakyThrow(e);
        }
    }
}
