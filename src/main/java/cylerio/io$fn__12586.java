/*
 * Adds this namespace's name to the loaded-libs set, so a later require skips reloading it.
 */
package cylerio;

import clojure.lang.AFunction;
import clojure.lang.RT;

/** Records konserve-rocksdb.io in clojure.core's loaded-libs. */
public final class io$fn__12586 extends AFunction {
    public Object invoke() {
        // conj on a set keeps a repeated name only once.
        return RT.var("clojure.core", "commute").invoke(RT.var("clojure.core", "*loaded-libs*").deref(), RT.var("clojure.core", "conj"), io__init.NS_NAME);
    }
}
