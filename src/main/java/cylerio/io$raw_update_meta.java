package cylerio;

import clojure.lang.AFunction;
import clojure.lang.Util;
import org.rocksdb.RocksDB;
import org.rocksdb.RocksDBException;

/** raw-update-meta: writes meta bytes as the id's meta as they are. */
public final class io$raw_update_meta extends AFunction {
    public Object invoke(Object db, Object id, Object meta) {
        // No header is added, so bytes given here must start with one for get-meta and get-keys to
        // read them.
        try {
            ((RocksDB)db).put((byte[])io__init.ID_TO_META_VAR.invoke(id), (byte[])meta);
            return null;
        } catch (RocksDBException e) {
            throw Util.sneakyThrow(e);
        }
    }
}
