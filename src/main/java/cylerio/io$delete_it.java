/*
 * Deletes an id's meta key and data key in one atomic batch, so no reader sees one half without
 * the other.
 */
package cylerio;

import clojure.lang.AFunction;
import clojure.lang.Util;
import org.rocksdb.RocksDB;
import org.rocksdb.RocksDBException;
import org.rocksdb.WriteBatch;
import org.rocksdb.WriteOptions;

/** delete-it: removes the id's meta and data in one write. */
public final class io$delete_it extends AFunction {
    public Object invoke(Object db, Object id) {
        // Both native handles are closed on every exit path.
        try (WriteBatch batch = new WriteBatch(); WriteOptions options = new WriteOptions()) {
            // The delete is queued only; nothing reaches the database until write. Deleting a key
            // that is absent changes nothing.
            batch.delete((byte[])io__init.ID_TO_META_VAR.invoke(id));
            batch.delete((byte[])io__init.ID_TO_DATA_VAR.invoke(id));
            ((RocksDB)db).write(options, batch);
            return null;
        } catch (RocksDBException e) {
            // The checked exception is rethrown undeclared.
            throw Util.sneakyThrow(e);
        }
    }
}
