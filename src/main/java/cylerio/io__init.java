/*
 * Registers a Clojure namespace and its fourteen function vars when the class is initialized.
 * __init0 interns each var and builds one metadata map per var. The static block then wraps load
 * in pushed namespace and loader bindings, which a finally block pops. load enters the namespace,
 * resets its metadata and runs two setup function objects. It then turns on reflection warnings
 * for the current binding and binds each var's root to a new function object, attaching its
 * metadata first. The bind order follows the :line values in the metadata, from 8 through 63.
 */
package cylerio;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.LockingTransaction;
import clojure.lang.Namespace;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;
import java.util.List;

/**
 * Public static fields hold every resolved var and metadata map, shared by __init0, which writes
 * them, and load, which reads them.
 */
public class io__init {
    /**
     * Only its root function is used; load invokes it directly instead of through the var's
     * current binding.
     */
    public static Var IN_NS_VAR;
    /**
     * A symbol whose own metadata repeats the namespace doc string; equals ignores that metadata.
     */
    public static AFn NS_NAME;
    public static AFn NS_META;
    /**
     * Used only in load's equality check against NS_NAME.
     */
    public static AFn CLOJURE_CORE_SYM;
    /**
     * load sets this var's thread binding, not its root.
     */
    public static Var WARN_ON_REFLECTION_VAR;
    /**
     * Boxed Long 1, the value assigned to *warn-on-reflection*; Clojure treats any non-nil,
     * non-false value as true.
     */
    public static Object ONE;
    /**
     * Fields from here on come in var and metadata pairs, one pair per function in the namespace.
     */
    public static Var SPLIT_HEADER_VAR;
    public static AFn SPLIT_HEADER_META;
    public static Var ID_TO_META_VAR;
    public static AFn ID_TO_META_META;
    public static Var ID_TO_DATA_VAR;
    public static AFn ID_TO_DATA_META;
    /**
     * Holds the var named it-exists?, with the question mark kept as part of the name.
     */
    public static Var IT_EXISTS_VAR;
    public static AFn IT_EXISTS_META;
    public static Var GET_IT_VAR;
    public static AFn GET_IT_META;
    public static Var GET_IT_ONLY_VAR;
    public static AFn GET_IT_ONLY_META;
    public static Var GET_META_VAR;
    public static AFn GET_META_META;
    public static Var DELETE_IT_VAR;
    public static AFn DELETE_IT_META;
    public static Var UPDATE_IT_VAR;
    public static AFn UPDATE_IT_META;
    public static Var GET_KEYS_VAR;
    public static AFn GET_KEYS_META;
    /**
     * The four raw- vars share the [db id] and [db id value] argument shapes of their non-raw
     * counterparts.
     */
    public static Var RAW_GET_IT_ONLY_VAR;
    public static AFn RAW_GET_IT_ONLY_META;
    public static Var RAW_GET_META_VAR;
    public static AFn RAW_GET_META_META;
    public static Var RAW_UPDATE_IT_ONLY_VAR;
    public static AFn RAW_UPDATE_IT_ONLY_META;
    public static Var RAW_UPDATE_META_VAR;
    public static AFn RAW_UPDATE_META_META;
    static {
        // Runs once per class loader; if __init0 threw, load would never run and the class would
        // stay uninitialized.
        __init0();
        // Pushes a frame binding *ns* and the class loader so that in-ns can switch namespace and
        // the function classes resolve through this class's loader.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("cylerio.io__init").getClassLoader());
        try {
            // load runs entirely inside the pushed frame; any exception it raises still passes
            // through the finally block.
            load();
        }
        finally {
            // Exactly one pop for the one push, so the caller's bindings return to their previous
            // state.
            Var.popThreadBindings();
        }
    }

    /**
     * Reads every static field, so it depends on __init0 having run; it can be called again, which
     * resets the metadata and rebinds each root.
     */
    public static void load() {
        ((IFn)IN_NS_VAR.getRawRoot()).invoke(NS_NAME);
        // in-ns has just created or found the namespace, so find yields a non-null value;
        // resetMeta overwrites whatever metadata it held.
        Namespace.find((Symbol)NS_NAME).resetMeta((IPersistentMap)NS_META);
        // io$loading__6725__auto____8297 runs before any var in this namespace has a root.
        new io$loading__6725__auto____8297().invoke();
        // NS_NAME is konserve-rocksdb.io, never clojure.core, so the transaction step runs on
        // every load.
        if (!NS_NAME.equals(CLOJURE_CORE_SYM)) {
            try {
                // The function object runs inside an STM transaction, which may invoke it more
                // than once if the transaction retries.
                LockingTransaction.runInTransaction(new io$fn__12586());
            } catch (Exception e) { throw clojure.lang.Util.sneakyThrow(e); }
        }
        // Changes only the calling thread's binding and throws IllegalStateException if that
        // thread has none, so loading must supply one.
        WARN_ON_REFLECTION_VAR.set(ONE);
        // Metadata goes on before the root, so the var is never seen with a function but without
        // its :arglists.
        io__init.SPLIT_HEADER_VAR.setMeta((IPersistentMap)SPLIT_HEADER_META);
        // bindRoot replaces the value for all threads that have no binding of this var.
        io__init.SPLIT_HEADER_VAR.bindRoot(new io$split_header());
        io__init.ID_TO_META_VAR.setMeta((IPersistentMap)ID_TO_META_META);
        io__init.ID_TO_META_VAR.bindRoot(new io$id__GT_meta());
        io__init.ID_TO_DATA_VAR.setMeta((IPersistentMap)ID_TO_DATA_META);
        io__init.ID_TO_DATA_VAR.bindRoot(new io$id__GT_data());
        io__init.IT_EXISTS_VAR.setMeta((IPersistentMap)IT_EXISTS_META);
        // Same setMeta-then-bindRoot pattern; the class io$it_exists_QMARK_ backs the var
        // it-exists?.
        io__init.IT_EXISTS_VAR.bindRoot(new io$it_exists_QMARK_());
        io__init.GET_IT_VAR.setMeta((IPersistentMap)GET_IT_META);
        io__init.GET_IT_VAR.bindRoot(new io$get_it());
        io__init.GET_IT_ONLY_VAR.setMeta((IPersistentMap)GET_IT_ONLY_META);
        io__init.GET_IT_ONLY_VAR.bindRoot(new io$get_it_only());
        io__init.GET_META_VAR.setMeta((IPersistentMap)GET_META_META);
        io__init.GET_META_VAR.bindRoot(new io$get_meta());
        io__init.DELETE_IT_VAR.setMeta((IPersistentMap)DELETE_IT_META);
        io__init.DELETE_IT_VAR.bindRoot(new io$delete_it());
        io__init.UPDATE_IT_VAR.setMeta((IPersistentMap)UPDATE_IT_META);
        // update-it is bound after the read and delete functions, in the order given by its :line
        // value.
        io__init.UPDATE_IT_VAR.bindRoot(new io$update_it());
        io__init.GET_KEYS_VAR.setMeta((IPersistentMap)GET_KEYS_META);
        // get-keys is the only var in this namespace whose arglist takes db alone.
        io__init.GET_KEYS_VAR.bindRoot(new io$get_keys());
        io__init.RAW_GET_IT_ONLY_VAR.setMeta((IPersistentMap)RAW_GET_IT_ONLY_META);
        // The raw- vars are bound last, in the order raw-get-it-only, raw-get-meta,
        // raw-update-it-only, raw-update-meta.
        io__init.RAW_GET_IT_ONLY_VAR.bindRoot(new io$raw_get_it_only());
        io__init.RAW_GET_META_VAR.setMeta((IPersistentMap)RAW_GET_META_META);
        io__init.RAW_GET_META_VAR.bindRoot(new io$raw_get_meta());
        io__init.RAW_UPDATE_IT_ONLY_VAR.setMeta((IPersistentMap)RAW_UPDATE_IT_ONLY_META);
        io__init.RAW_UPDATE_IT_ONLY_VAR.bindRoot(new io$raw_update_it_only());
        io__init.RAW_UPDATE_META_VAR.setMeta((IPersistentMap)RAW_UPDATE_META_META);
        // After this line all fourteen vars have roots; a caller that reaches a var before load
        // gets there would find it unbound.
        io__init.RAW_UPDATE_META_VAR.bindRoot(new io$raw_update_meta());
    }

    /**
     * Creates the namespace and each var through RT.var if they are missing, so load can reach
     * them, but it binds no roots and sets no metadata on the vars.
     */
    public static void __init0() {
        IN_NS_VAR = (Var)RT.var((String)"clojure.core", (String)"in-ns");
        // The doc string is attached here to the symbol and again, through NS_META, to the
        // namespace in load.
        NS_NAME = (AFn)((IObj)Symbol.intern(null, (String)"konserve-rocksdb.io")).withMeta((IPersistentMap)RT.map((Object)RT.keyword(null, (String)"doc"), (Object)"IO function for interacting with database"));
        NS_META = (AFn)RT.map((Object)RT.keyword(null, (String)"doc"), (Object)"IO function for interacting with database");
        CLOJURE_CORE_SYM = (AFn)Symbol.intern(null, (String)"clojure.core");
        WARN_ON_REFLECTION_VAR = (Var)RT.var((String)"clojure.core", (String)"*warn-on-reflection*");
        // Boxed once and reused; load reads it when setting reflection warnings.
        ONE = 1L;
        SPLIT_HEADER_VAR = (Var)RT.var((String)"konserve-rocksdb.io", (String)"split-header");
        SPLIT_HEADER_META = (AFn)RT.map((Object)RT.keyword(null, (String)"arglists"), (Object)PersistentList.create((List)Arrays.asList(new Object[]{Tuple.create((Object)Symbol.intern(null, (String)"bytes"))})), (Object)RT.keyword(null, (String)"line"), (Object)8, (Object)RT.keyword(null, (String)"column"), (Object)1, (Object)RT.keyword(null, (String)"file"), (Object)"cylerio/io.clj");
        ID_TO_META_VAR = (Var)RT.var((String)"konserve-rocksdb.io", (String)"id->meta");
        // id->meta and id->data both take a single id and no db argument.
        ID_TO_META_META = (AFn)RT.map((Object)RT.keyword(null, (String)"arglists"), (Object)PersistentList.create((List)Arrays.asList(new Object[]{Tuple.create((Object)Symbol.intern(null, (String)"id"))})), (Object)RT.keyword(null, (String)"line"), (Object)14, (Object)RT.keyword(null, (String)"column"), (Object)1, (Object)RT.keyword(null, (String)"file"), (Object)"cylerio/io.clj");
        ID_TO_DATA_VAR = (Var)RT.var((String)"konserve-rocksdb.io", (String)"id->data");
        ID_TO_DATA_META = (AFn)RT.map((Object)RT.keyword(null, (String)"arglists"), (Object)PersistentList.create((List)Arrays.asList(new Object[]{Tuple.create((Object)Symbol.intern(null, (String)"id"))})), (Object)RT.keyword(null, (String)"line"), (Object)17, (Object)RT.keyword(null, (String)"column"), (Object)1, (Object)RT.keyword(null, (String)"file"), (Object)"cylerio/io.clj");
        IT_EXISTS_VAR = (Var)RT.var((String)"konserve-rocksdb.io", (String)"it-exists?");
        // [db id] is the shape shared by it-exists?, get-it, get-it-only, get-meta, delete-it,
        // raw-get-it-only and raw-get-meta.
        IT_EXISTS_META = (AFn)RT.map((Object)RT.keyword(null, (String)"arglists"), (Object)PersistentList.create((List)Arrays.asList(new Object[]{Tuple.create((Object)Symbol.intern(null, (String)"db"), (Object)Symbol.intern(null, (String)"id"))})), (Object)RT.keyword(null, (String)"line"), (Object)20, (Object)RT.keyword(null, (String)"column"), (Object)1, (Object)RT.keyword(null, (String)"file"), (Object)"cylerio/io.clj");
        GET_IT_VAR = (Var)RT.var((String)"konserve-rocksdb.io", (String)"get-it");
        GET_IT_META = (AFn)RT.map((Object)RT.keyword(null, (String)"arglists"), (Object)PersistentList.create((List)Arrays.asList(new Object[]{Tuple.create((Object)Symbol.intern(null, (String)"db"), (Object)Symbol.intern(null, (String)"id"))})), (Object)RT.keyword(null, (String)"line"), (Object)24, (Object)RT.keyword(null, (String)"column"), (Object)1, (Object)RT.keyword(null, (String)"file"), (Object)"cylerio/io.clj");
        GET_IT_ONLY_VAR = (Var)RT.var((String)"konserve-rocksdb.io", (String)"get-it-only");
        GET_IT_ONLY_META = (AFn)RT.map((Object)RT.keyword(null, (String)"arglists"), (Object)PersistentList.create((List)Arrays.asList(new Object[]{Tuple.create((Object)Symbol.intern(null, (String)"db"), (Object)Symbol.intern(null, (String)"id"))})), (Object)RT.keyword(null, (String)"line"), (Object)30, (Object)RT.keyword(null, (String)"column"), (Object)1, (Object)RT.keyword(null, (String)"file"), (Object)"cylerio/io.clj");
        GET_META_VAR = (Var)RT.var((String)"konserve-rocksdb.io", (String)"get-meta");
        GET_META_META = (AFn)RT.map((Object)RT.keyword(null, (String)"arglists"), (Object)PersistentList.create((List)Arrays.asList(new Object[]{Tuple.create((Object)Symbol.intern(null, (String)"db"), (Object)Symbol.intern(null, (String)"id"))})), (Object)RT.keyword(null, (String)"line"), (Object)34, (Object)RT.keyword(null, (String)"column"), (Object)1, (Object)RT.keyword(null, (String)"file"), (Object)"cylerio/io.clj");
        DELETE_IT_VAR = (Var)RT.var((String)"konserve-rocksdb.io", (String)"delete-it");
        DELETE_IT_META = (AFn)RT.map((Object)RT.keyword(null, (String)"arglists"), (Object)PersistentList.create((List)Arrays.asList(new Object[]{Tuple.create((Object)Symbol.intern(null, (String)"db"), (Object)Symbol.intern(null, (String)"id"))})), (Object)RT.keyword(null, (String)"line"), (Object)38, (Object)RT.keyword(null, (String)"column"), (Object)1, (Object)RT.keyword(null, (String)"file"), (Object)"cylerio/io.clj");
        UPDATE_IT_VAR = (Var)RT.var((String)"konserve-rocksdb.io", (String)"update-it");
        // update-it takes a third argument, data, after db and id.
        UPDATE_IT_META = (AFn)RT.map((Object)RT.keyword(null, (String)"arglists"), (Object)PersistentList.create((List)Arrays.asList(new Object[]{Tuple.create((Object)Symbol.intern(null, (String)"db"), (Object)Symbol.intern(null, (String)"id"), (Object)Symbol.intern(null, (String)"data"))})), (Object)RT.keyword(null, (String)"line"), (Object)42, (Object)RT.keyword(null, (String)"column"), (Object)1, (Object)RT.keyword(null, (String)"file"), (Object)"cylerio/io.clj");
        GET_KEYS_VAR = (Var)RT.var((String)"konserve-rocksdb.io", (String)"get-keys");
        // Single-argument arglist [db]; no id is passed.
        GET_KEYS_META = (AFn)RT.map((Object)RT.keyword(null, (String)"arglists"), (Object)PersistentList.create((List)Arrays.asList(new Object[]{Tuple.create((Object)Symbol.intern(null, (String)"db"))})), (Object)RT.keyword(null, (String)"line"), (Object)46, (Object)RT.keyword(null, (String)"column"), (Object)1, (Object)RT.keyword(null, (String)"file"), (Object)"cylerio/io.clj");
        RAW_GET_IT_ONLY_VAR = (Var)RT.var((String)"konserve-rocksdb.io", (String)"raw-get-it-only");
        RAW_GET_IT_ONLY_META = (AFn)RT.map((Object)RT.keyword(null, (String)"arglists"), (Object)PersistentList.create((List)Arrays.asList(new Object[]{Tuple.create((Object)Symbol.intern(null, (String)"db"), (Object)Symbol.intern(null, (String)"id"))})), (Object)RT.keyword(null, (String)"line"), (Object)50, (Object)RT.keyword(null, (String)"column"), (Object)1, (Object)RT.keyword(null, (String)"file"), (Object)"cylerio/io.clj");
        RAW_GET_META_VAR = (Var)RT.var((String)"konserve-rocksdb.io", (String)"raw-get-meta");
        RAW_GET_META_META = (AFn)RT.map((Object)RT.keyword(null, (String)"arglists"), (Object)PersistentList.create((List)Arrays.asList(new Object[]{Tuple.create((Object)Symbol.intern(null, (String)"db"), (Object)Symbol.intern(null, (String)"id"))})), (Object)RT.keyword(null, (String)"line"), (Object)54, (Object)RT.keyword(null, (String)"column"), (Object)1, (Object)RT.keyword(null, (String)"file"), (Object)"cylerio/io.clj");
        RAW_UPDATE_IT_ONLY_VAR = (Var)RT.var((String)"konserve-rocksdb.io", (String)"raw-update-it-only");
        // raw-update-it-only takes data as its third argument, like update-it.
        RAW_UPDATE_IT_ONLY_META = (AFn)RT.map((Object)RT.keyword(null, (String)"arglists"), (Object)PersistentList.create((List)Arrays.asList(new Object[]{Tuple.create((Object)Symbol.intern(null, (String)"db"), (Object)Symbol.intern(null, (String)"id"), (Object)Symbol.intern(null, (String)"data"))})), (Object)RT.keyword(null, (String)"line"), (Object)58, (Object)RT.keyword(null, (String)"column"), (Object)1, (Object)RT.keyword(null, (String)"file"), (Object)"cylerio/io.clj");
        RAW_UPDATE_META_VAR = (Var)RT.var((String)"konserve-rocksdb.io", (String)"raw-update-meta");
        RAW_UPDATE_META_META = (AFn)RT.map((Object)RT.keyword(null, (String)"arglists"), (Object)PersistentList.create((List)Arrays.asList(new Object[]{Tuple.create((Object)Symbol.intern(null, (String)"db"), (Object)Symbol.intern(null, (String)"id"), (Object)Symbol.intern(null, (String)"meta"))})), (Object)RT.keyword(null, (String)"line"), (Object)63, (Object)RT.keyword(null, (String)"column"), (Object)1, (Object)RT.keyword(null, (String)"file"), (Object)"cylerio/io.clj");
    }
}
