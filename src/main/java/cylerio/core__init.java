/*
 * Registers a Clojure namespace and its public vars when the class is initialized. The static
 * block first calls __init0 to intern the vars, symbols and metadata maps into the static fields.
 * It then pushes namespace and class-loader bindings, runs load, and pops those bindings in a
 * finally block. load enters the namespace, gives it doc metadata and runs two setup function
 * objects. It then attaches metadata to each var before binding its root to a function object or
 * to the number 1. Each field is written by __init0 and only read by load, so __init0 must finish
 * before load runs.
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
 * Keeps every resolved var and metadata map in public static fields, so load and any later call
 * share one set of objects.
 */
public class core__init {
    /**
     * load calls the root function of this clojure.core var directly, bypassing any thread binding
     * of in-ns.
     */
    public static Var IN_NS_VAR;
    /**
     * Carries a :doc map as metadata; equality with CLOJURE_CORE_SYM ignores that metadata.
     */
    public static AFn NS_NAME;
    public static AFn NS_META;
    public static AFn CLOJURE_CORE_SYM;
    public static Var WARN_ON_REFLECTION_VAR;
    /**
     * A boxed Long 1 with two uses: the value given to *warn-on-reflection* and the root value of
     * store-layout.
     */
    public static Object ONE;
    /**
     * Each _VAR field is paired with the _META field after it; load applies the map with setMeta
     * before it binds the var's root.
     */
    public static Var STORE_LAYOUT_VAR;
    public static AFn STORE_LAYOUT_META;
    public static Var STR_UUID_VAR;
    public static AFn STR_UUID_META;
    public static Var PREP_EX_VAR;
    public static AFn PREP_EX_META;
    public static Var PREP_STREAM_VAR;
    public static AFn PREP_STREAM_META;
    public static Var NEW_ROCKSDB_STORE_VAR;
    public static AFn NEW_ROCKSDB_STORE_META;
    public static Var RELEASE_VAR;
    public static AFn RELEASE_META;
    public static Var DELETE_STORE_VAR;
    public static AFn DELETE_STORE_META;
    static {
        // Runs once per class loader on first use of the class; __init0 comes first because load
        // dereferences the fields it fills.
        __init0();
        // Pushes a binding frame that includes *ns* and the loader used to find the function
        // classes; the finally block pops it even if load throws.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("cylerio.core__init").getClassLoader());
        try {
            // An exception here leaves the class failed to initialize, after the binding frame has
            // been popped.
            load();
        }
        finally {
            // Keeps the thread's binding stack balanced with the single push above.
            Var.popThreadBindings();
        }
    }

    /**
     * in-ns creates the namespace if absent and makes it current in the pushed *ns* binding; the
     * following calls rely on that.
     */
    public static void load() {
        ((IFn)IN_NS_VAR.getRawRoot()).invoke(NS_NAME);
        // in-ns has just created the namespace, so find does not return null; resetMeta replaces
        // any earlier namespace metadata rather than merging.
        Namespace.find((Symbol)NS_NAME).resetMeta((IPersistentMap)NS_META);
        // Runs the first setup function object before any var in this namespace has a root.
        new core$loading__6725__auto____171().invoke();
        // NS_NAME is the fixed symbol konserve-rocksdb.core, so this test is true and the
        // transaction runs on every load.
        if (!NS_NAME.equals(CLOJURE_CORE_SYM)) {
            try {
                // runInTransaction declares a checked Exception; sneakyThrow rethrows it
                // unwrapped, keeping its original type.
                LockingTransaction.runInTransaction(new core$fn__12713());
            } catch (Exception e) { throw clojure.lang.Util.sneakyThrow(e); }
        }
        // Var.set changes only the current thread binding and throws IllegalStateException when
        // none exists, so this step needs such a binding during loading; the root stays unchanged.
        WARN_ON_REFLECTION_VAR.set(ONE);
        // store-layout gets no :arglists, since its root is the number 1 and not a function.
        core__init.STORE_LAYOUT_VAR.setMeta((IPersistentMap)STORE_LAYOUT_META);
        // bindRoot sets the value seen by threads without a binding; calling load again rebinds
        // it.
        core__init.STORE_LAYOUT_VAR.bindRoot(ONE);
        core__init.STR_UUID_VAR.setMeta((IPersistentMap)STR_UUID_META);
        // Each bindRoot installs a fresh function instance, so callers that go through the var see
        // the new one on their next call.
        core__init.STR_UUID_VAR.bindRoot(new core$str_uuid());
        core__init.PREP_EX_VAR.setMeta((IPersistentMap)PREP_EX_META);
        core__init.PREP_EX_VAR.bindRoot(new core$prep_ex());
        core__init.PREP_STREAM_VAR.setMeta((IPersistentMap)PREP_STREAM_META);
        core__init.PREP_STREAM_VAR.bindRoot(new core$prep_stream());
        // core$fn__12720 runs after the first four vars are bound and before new-rocksdb-store,
        // release and delete-store get roots.
        new core$fn__12720().invoke();
        core__init.NEW_ROCKSDB_STORE_VAR.setMeta((IPersistentMap)NEW_ROCKSDB_STORE_META);
        core__init.NEW_ROCKSDB_STORE_VAR.bindRoot(new core$new_rocksdb_store());
        core__init.RELEASE_VAR.setMeta((IPersistentMap)RELEASE_META);
        core__init.RELEASE_VAR.bindRoot(new core$release());
        core__init.DELETE_STORE_VAR.setMeta((IPersistentMap)DELETE_STORE_META);
        core__init.DELETE_STORE_VAR.bindRoot(new core$delete_store());
    }

    /**
     * RT.var creates the namespace and var when missing, so every Var exists here before in-ns
     * runs; none gets a root in this method.
     */
    public static void __init0() {
        IN_NS_VAR = (Var)RT.var((String)"clojure.core", (String)"in-ns");
        // The same doc string goes on the symbol and, through NS_META, on the namespace.
        NS_NAME = (AFn)((IObj)Symbol.intern(null, (String)"konserve-rocksdb.core")).withMeta((IPersistentMap)RT.map((Object)RT.keyword(null, (String)"doc"), (Object)"Address globally aggregated immutable key-value stores(s)."));
        NS_META = (AFn)RT.map((Object)RT.keyword(null, (String)"doc"), (Object)"Address globally aggregated immutable key-value stores(s).");
        CLOJURE_CORE_SYM = (AFn)Symbol.intern(null, (String)"clojure.core");
        WARN_ON_REFLECTION_VAR = (Var)RT.var((String)"clojure.core", (String)"*warn-on-reflection*");
        ONE = 1L;
        STORE_LAYOUT_VAR = (Var)RT.var((String)"konserve-rocksdb.core", (String)"store-layout");
        // The :line, :column and :file entries are descriptive only; no code here reads them.
        STORE_LAYOUT_META = (AFn)RT.map((Object)RT.keyword(null, (String)"line"), (Object)24, (Object)RT.keyword(null, (String)"column"), (Object)1, (Object)RT.keyword(null, (String)"file"), (Object)"cylerio/core.clj");
        STR_UUID_VAR = (Var)RT.var((String)"konserve-rocksdb.core", (String)"str-uuid");
        // :arglists is a list with one vector per arity; here a single [key], so str-uuid is
        // described as a one-argument function.
        STR_UUID_META = (AFn)RT.map((Object)RT.keyword(null, (String)"arglists"), (Object)PersistentList.create((List)Arrays.asList(new Object[]{Tuple.create((Object)Symbol.intern(null, (String)"key"))})), (Object)RT.keyword(null, (String)"line"), (Object)26, (Object)RT.keyword(null, (String)"column"), (Object)1, (Object)RT.keyword(null, (String)"file"), (Object)"cylerio/core.clj");
        PREP_EX_VAR = (Var)RT.var((String)"konserve-rocksdb.core", (String)"prep-ex");
        // The :tag entries record String and Exception hints on message and e; inside metadata
        // they only document the parameters.
        PREP_EX_META = (AFn)RT.map((Object)RT.keyword(null, (String)"arglists"), (Object)PersistentList.create((List)Arrays.asList(new Object[]{Tuple.create((Object)((IObj)Symbol.intern(null, (String)"message")).withMeta((IPersistentMap)RT.map((Object)RT.keyword(null, (String)"tag"), (Object)Symbol.intern(null, (String)"String"))), (Object)((IObj)Symbol.intern(null, (String)"e")).withMeta((IPersistentMap)RT.map((Object)RT.keyword(null, (String)"tag"), (Object)Symbol.intern(null, (String)"Exception"))))})), (Object)RT.keyword(null, (String)"line"), (Object)30, (Object)RT.keyword(null, (String)"column"), (Object)1, (Object)RT.keyword(null, (String)"file"), (Object)"cylerio/core.clj");
        PREP_STREAM_VAR = (Var)RT.var((String)"konserve-rocksdb.core", (String)"prep-stream");
        PREP_STREAM_META = (AFn)RT.map((Object)RT.keyword(null, (String)"arglists"), (Object)PersistentList.create((List)Arrays.asList(new Object[]{Tuple.create((Object)Symbol.intern(null, (String)"stream"))})), (Object)RT.keyword(null, (String)"line"), (Object)35, (Object)RT.keyword(null, (String)"column"), (Object)1, (Object)RT.keyword(null, (String)"file"), (Object)"cylerio/core.clj");
        NEW_ROCKSDB_STORE_VAR = (Var)RT.var((String)"konserve-rocksdb.core", (String)"new-rocksdb-store");
        // Documents [path & {:keys [...] :or {...}}]: options follow path as keywords, with
        // defaults {} for rocksdb-opts, :FressianSerializer, comp/lz4-compressor,
        // encr/null-encryptor and an unevaluated (atom {}) form for each handler. serializers has
        // no default. This map is data, so editing it does not change the function object's
        // behaviour.
        NEW_ROCKSDB_STORE_META = (AFn)RT.map((Object)RT.keyword(null, (String)"arglists"), (Object)PersistentList.create((List)Arrays.asList(new Object[]{Tuple.create((Object)Symbol.intern(null, (String)"path"), (Object)Symbol.intern(null, (String)"&"), (Object)RT.map((Object)RT.keyword(null, (String)"keys"), (Object)RT.vector((Object)Symbol.intern(null, (String)"rocksdb-opts"), (Object)Symbol.intern(null, (String)"default-serializer"), (Object)Symbol.intern(null, (String)"serializers"), (Object)Symbol.intern(null, (String)"compressor"), (Object)Symbol.intern(null, (String)"encryptor"), (Object)Symbol.intern(null, (String)"read-handlers"), (Object)Symbol.intern(null, (String)"write-handlers")), (Object)RT.keyword(null, (String)"or"), (Object)RT.map((Object)Symbol.intern(null, (String)"rocksdb-opts"), (Object)RT.map(), (Object)Symbol.intern(null, (String)"default-serializer"), (Object)RT.keyword(null, (String)"FressianSerializer"), (Object)Symbol.intern(null, (String)"compressor"), (Object)Symbol.intern((String)"comp", (String)"lz4-compressor"), (Object)Symbol.intern(null, (String)"encryptor"), (Object)Symbol.intern((String)"encr", (String)"null-encryptor"), (Object)Symbol.intern(null, (String)"read-handlers"), (Object)((IObj)PersistentList.create((List)Arrays.asList(new Object[]{Symbol.intern(null, (String)"atom"), RT.map()}))).withMeta((IPersistentMap)RT.map((Object)RT.keyword(null, (String)"line"), (Object)256, (Object)RT.keyword(null, (String)"column"), (Object)36)), (Object)Symbol.intern(null, (String)"write-handlers"), (Object)((IObj)PersistentList.create((List)Arrays.asList(new Object[]{Symbol.intern(null, (String)"atom"), RT.map()}))).withMeta((IPersistentMap)RT.map((Object)RT.keyword(null, (String)"line"), (Object)257, (Object)RT.keyword(null, (String)"column"), (Object)37)))))})), (Object)RT.keyword(null, (String)"line"), (Object)250, (Object)RT.keyword(null, (String)"column"), (Object)1, (Object)RT.keyword(null, (String)"file"), (Object)"cylerio/core.clj");
        RELEASE_VAR = (Var)RT.var((String)"konserve-rocksdb.core", (String)"release");
        // Of the seven vars here, only release has a :doc entry.
        RELEASE_META = (AFn)RT.map((Object)RT.keyword(null, (String)"arglists"), (Object)PersistentList.create((List)Arrays.asList(new Object[]{Tuple.create((Object)Symbol.intern(null, (String)"store"))})), (Object)RT.keyword(null, (String)"doc"), (Object)"Close the underlying rocksdb store. This cleanup is necessary as only one\n  instance of rocksdb is allowed to work on a store at a time.", (Object)RT.keyword(null, (String)"line"), (Object)275, (Object)RT.keyword(null, (String)"column"), (Object)1, (Object)RT.keyword(null, (String)"file"), (Object)"cylerio/core.clj");
        DELETE_STORE_VAR = (Var)RT.var((String)"konserve-rocksdb.core", (String)"delete-store");
        DELETE_STORE_META = (AFn)RT.map((Object)RT.keyword(null, (String)"arglists"), (Object)PersistentList.create((List)Arrays.asList(new Object[]{Tuple.create((Object)Symbol.intern(null, (String)"store"))})), (Object)RT.keyword(null, (String)"line"), (Object)281, (Object)RT.keyword(null, (String)"column"), (Object)1, (Object)RT.keyword(null, (String)"file"), (Object)"cylerio/core.clj");
    }
}
