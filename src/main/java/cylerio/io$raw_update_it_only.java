package cylerio;

import clojure.lang.AFunction;
import clojure.lang.Util;
import org.rocksdb.RocksDB;
import org.rocksdb.RocksDBException;

/** raw-update-it-only: writes data bytes as the id's data as they are. */
public final class io$raw_update_it_only extends AFunction {
    public Object invoke(Object db, Object id, Object data) {
        // A lone put: the meta is left as it was, so it-exists? does not change.
        try {
            ((RocksDB)db).put((byte[])io__init.ID_TO_DATA_VAR.invoke(id), (byte[])data);
            return null;
        } catch (RocksDBException e) {
            throw Util.sneakyThrow(e);
        }
    }
}
