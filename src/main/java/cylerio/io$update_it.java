/*
 * Stores one id's meta and data in a single atomic batch, so a reader never sees the new meta
 * beside the old data.
 */
package cylerio;

import clojure.lang.AFunction;
import clojure.lang.RT;
import clojure.lang.Util;
import org.rocksdb.RocksDB;
import org.rocksdb.RocksDBException;
import org.rocksdb.WriteBatch;
import org.rocksdb.WriteOptions;

/** update-it: writes data, [meta-bytes data-bytes], as the id's meta and data in one write. */
public final class io$update_it extends AFunction {
    public Object invoke(Object db, Object id, Object data) {
        try (WriteBatch batch = new WriteBatch(); WriteOptions options = new WriteOptions()) {
            // data must hold the meta bytes at index 0 and the value bytes at index 1.
            batch.put((byte[])io__init.ID_TO_META_VAR.invoke(id), (byte[])RT.nth(data, 0));
            batch.put((byte[])io__init.ID_TO_DATA_VAR.invoke(id), (byte[])RT.nth(data, 1));
            ((RocksDB)db).write(options, batch);
            return null;
        } catch (RocksDBException e) {
            // The checked exception escapes undeclared.
            throw Util.sneakyThrow(e);
        }
    }
}
