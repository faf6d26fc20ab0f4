package cylerio;

import clojure.lang.AFunction;
import clojure.lang.RT;
import clojure.lang.Symbol;

/** The ns form's body of konserve-rocksdb.core: refers clojure.core, requires what core calls, loads io. */
public final class core$loading__6725__auto____171 extends AFunction {
    public Object invoke() {
        RT.var("clojure.core", "refer").invoke(core__init.CLOJURE_CORE_SYM);
        // These must be loaded before any protocol extension or Var in RocksDBStore is invoked.
        RT.var("clojure.core", "require").invoke(Symbol.intern("clojure.core.async"), Symbol.intern("konserve.protocols"),
                Symbol.intern("konserve.serializers"), Symbol.intern("konserve.compressor"), Symbol.intern("konserve.encryptor"));
        // Loads io so io__init's vars are bound before core's functions call them.
        return RT.var("clojure.core", "load").invoke("/cylerio/io");
    }
}
