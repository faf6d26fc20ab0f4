/*
 * Exercises each store operation the way a caller of konserve's protocols would. Every operation
 * blocks on its channel through op, and each store lives in a fresh temporary folder.
 */
package cylerio;

import clojure.java.api.Clojure;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Map;

import static org.junit.Assert.*;

/** Each job through the library's vars, as a caller of konserve's protocols uses them. */
public class StoreTest {
    /**
     * A and B are used both as store keys and as map keys inside values.
     */
    static final Keyword A = Keyword.intern("a"), B = Keyword.intern("b");
    /**
     * <!! blocks until the channel yields a value, or nil if it closes.
     */
    static IFn take;

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @BeforeClass
    public static void load() throws Exception {
        RT.load("cylerio/core");
        take = Clojure.var("clojure.core.async", "<!!");
    }

    static Object call(String ns, String name, Object... args) {
        // Calls any var by namespace and name with the given varargs.
        return Clojure.var(ns, name).applyTo(RT.seq(args));
    }

    static Object op(String name, Object... args) {
        // A failed operation arrives as an ExceptionInfo value, not as a throw.
        return take.invoke(call("konserve.protocols", name, args));
    }

    static Object open(String path, Object... options) {
        // copyOf pads with nulls up to options.length + 1, and arraycopy then fills slots from
        // index 1. Example: (:compressor c) becomes [path :compressor c].
        Object[] args = Arrays.copyOf(new Object[]{path}, options.length + 1);
        System.arraycopy(options, 0, args, 1, options.length);
        return take.invoke(call("konserve-rocksdb.core", "new-rocksdb-store", args));
    }

    static Object meta(Object key) {
        // The old meta is ignored and replaced by {:key key}.
        return Clojure.var("clojure.core", "constantly").invoke(RT.map(Keyword.intern("key"), key));
    }

    Object openWithAB() throws Exception {
        Object store = open(tmp.newFolder().getPath());
        // Stores :a as {:b [1]} and :b as "two", each with its own key meta.
        op("-assoc-in", store, RT.vector(A), meta(A), RT.map(B, RT.vector(1L)));
        op("-assoc-in", store, RT.vector(B), meta(B), "two");
        return store;
    }

    @Test
    public void loadBindsEveryVarOfBothNamespaces() {
        int count = 0;
        for (String ns : new String[]{"konserve-rocksdb.core", "konserve-rocksdb.io"}) {
            // ns-publics maps symbols to vars, and a failure message names the unbound var.
            for (Object var : ((Map<?, ?>)call("clojure.core", "ns-publics", Symbol.intern(ns))).values()) {
                assertTrue(var.toString(), ((Var)var).isBound());
                count++;
            }
        }
        assertEquals(21, count);
    }

    @Test
    public void opensWithDefaultsAndOptionsAndFailsOnAFile() throws Exception {
        assertTrue(open(tmp.newFolder().getPath()) instanceof RocksDBStore);
        Object options = RT.map("max_open_files", 100L);
        assertTrue(open(tmp.newFolder().getPath(), Keyword.intern("rocksdb-opts"), options) instanceof RocksDBStore);
        // A file, not a folder, at the path makes the open fail.
        Object failure = open(tmp.newFile().getPath());
        assertTrue(failure instanceof ExceptionInfo);
        // The message is the one passed to async; the RocksDB error is in the ex-info's data and
        // cause.
        assertEquals("Failed to open store.", ((ExceptionInfo)failure).getMessage());
    }

    @Test
    public void assocInUpdateInAndGet() throws Exception {
        Object store = openWithAB();
        assertEquals(RT.map(B, RT.vector(1L)), op("-get", store, A));
        assertEquals("two", op("-get", store, B));
        // An id with no entries reads as nil, and the channel closes.
        assertNull(op("-get", store, Keyword.intern("never-written")));
        // conj is applied under key :a at path [:b] with extra args [2].
        Object result = op("-update-in", store, RT.vector(A, B), meta(A), Clojure.var("clojure.core", "conj"), RT.vector(2L));
        // The result holds the whole value before and after the update, not just the value at the
        // path.
        assertEquals(RT.vector(RT.map(B, RT.vector(1L)), RT.map(B, RT.vector(1L, 2L))), result);
        assertEquals(RT.map(B, RT.vector(1L, 2L)), op("-get", store, A));
    }

    @Test
    public void equalMapKeysNameTheSameValue() throws Exception {
        Object store = open(tmp.newFolder().getPath());
        op("-assoc-in", store, RT.vector(RT.map(A, 1L, B, 2L)), meta(A), "v");
        // str-uuid sorts map entries, so both orderings produce the same id.
        assertEquals("v", op("-get", store, RT.map(B, 2L, A, 1L)));
    }

    @Test
    public void existsAndGetMeta() throws Exception {
        Object store = openWithAB();
        assertEquals(true, op("-exists?", store, A));
        // A key that was never written has no meta entry.
        assertEquals(false, op("-exists?", store, Keyword.intern("c")));
        // -get-meta returns what meta-up-fn produced when the value was written.
        assertEquals(RT.map(Keyword.intern("key"), B), op("-get-meta", store, B));
    }

    @Test
    public void dissocRemovesTheKey() throws Exception {
        Object store = openWithAB();
        op("-dissoc", store, A);
        assertEquals(false, op("-exists?", store, A));
        // Dissoc removes only the given key's entries.
        assertEquals("two", op("-get", store, B));
    }

    @Test
    public void bassocAndBget() throws Exception {
        Object store = openWithAB();
        op("-bassoc", store, Keyword.intern("bin"), meta(Keyword.intern("bin")), new byte[]{7, 0, -1});
        // The callback is the keyword :input-stream. Applied to the {:input-stream ...} map, it
        // returns the stream, which the channel then yields.
        Object stream = op("-bget", store, Keyword.intern("bin"), Keyword.intern("input-stream"));
        // Byte values like 0 and -1 come back unchanged after the header is skipped.
        assertArrayEquals(new byte[]{7, 0, -1}, ((InputStream)stream).readAllBytes());
    }

    @Test
    public void keysYieldsEveryMeta() throws Exception {
        Object store = openWithAB();
        // The two lists are compared as sets, because scan order follows the hashed ids, not
        // insertion order.
        assertEquals(RT.set(RT.map(Keyword.intern("key"), A), RT.map(Keyword.intern("key"), B)), RT.set(((java.util.List<?>)op("-keys", store)).toArray()));
    }

    @Test
    public void releasedStoreOpensAgainWithItsDataAndTheHeaderDecidesTheCompressor() throws Exception {
        RocksDBStore store = (RocksDBStore)openWithAB();
        // Releasing closes the database so the same path can be opened again.
        call("konserve-rocksdb.core", "release", store);
        // The reopened store has a different compressor, yet the read still works because read
        // takes the compressor byte from the stored header.
        Object reopened = open(store.path, Keyword.intern("compressor"), RT.var("konserve.compressor", "null-compressor").deref());
        assertEquals("two", op("-get", reopened, B));
    }

    @Test
    public void deletedStoreIsEmpty() throws Exception {
        RocksDBStore store = (RocksDBStore)openWithAB();
        // Deletion closes the database and removes its files.
        call("konserve-rocksdb.core", "delete-store", store);
        // Reopening creates a new, empty database at the same path.
        assertEquals(0, RT.count(op("-keys", open(store.path))));
    }

    @Test
    public void rawWritersAndReadersById() throws Exception {
        RocksDBStore store = (RocksDBStore)open(tmp.newFolder().getPath());
        // The raw writers store bytes without a header or serialization.
        call("konserve-rocksdb.io", "raw-update-meta", store.db, "id", new byte[]{1, 2, 3, 4, 5});
        call("konserve-rocksdb.io", "raw-update-it-only", store.db, "id", new byte[]{6, 7, 8, 9});
        assertArrayEquals(new byte[]{1, 2, 3, 4, 5}, (byte[])call("konserve-rocksdb.io", "raw-get-meta", store.db, "id"));
        assertArrayEquals(new byte[]{6, 7, 8, 9}, (byte[])call("konserve-rocksdb.io", "raw-get-it-only", store.db, "id"));
        // get-keys finds this meta under the "meta/" prefix.
        Object meta = RT.first(call("konserve-rocksdb.io", "get-keys", store.db));
        // The first four stored bytes come back as the header.
        assertArrayEquals(new byte[]{1, 2, 3, 4}, (byte[])RT.nth(meta, 0));
        // The stream starts after the header, so its first byte is the fifth one stored.
        assertEquals(5, ((InputStream)RT.nth(meta, 1)).read());
    }
}
