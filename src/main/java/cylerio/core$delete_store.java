/*
 * Closes a store and then deletes its RocksDB files at the store's path, so nothing of it stays on
 * disk.
 */
package cylerio;

import clojure.lang.AFunction;
import clojure.lang.Util;
import org.rocksdb.Options;
import org.rocksdb.RocksDB;
import org.rocksdb.RocksDBException;

/** delete-store: releases the store and removes its database from disk. */
public final class core$delete_store extends AFunction {
    public Object invoke(Object store) {
        // Release comes first: the database has to be closed before destroyDB can remove its
        // files.
        core__init.RELEASE_VAR.invoke(store);
        // try-with-resources frees the native Options handle on both the return and the throw
        // path.
        try (Options options = new Options()) {
            RocksDB.destroyDB(((RocksDBStore)store).path, options);
            return null;
        } catch (RocksDBException e) {
            // sneakyThrow rethrows the checked RocksDBException unchanged without a throws clause.
            throw Util.sneakyThrow(e);
        }
    }
}
