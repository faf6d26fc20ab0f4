/*
 * Command-line demo of the library through Clojure vars. It takes each result from its channel
 * with <!!, so every step finishes before the next one starts.
 */
package cylerio;

import clojure.java.api.Clojure;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;

/** Opens a store in the given folder, writes and reads two values, prints its keys and releases it. */
public class Example {
    public static void main(String[] args) throws Exception {
        if (args.length != 1) {
            System.out.println("usage: Example FOLDER");
            return;
        }
        // Loading the namespace binds the vars looked up below and extends the protocols to the
        // store.
        RT.load("cylerio/core");
        IFn take = Clojure.var("clojure.core.async", "<!!");
        IFn assocIn = Clojure.var("konserve.protocols", "-assoc-in");
        IFn get = Clojure.var("konserve.protocols", "-get");
        // The channel yields either a store or an ex-info.
        Object store = take.invoke(Clojure.var("konserve-rocksdb.core", "new-rocksdb-store").invoke(args[0]));
        Object[][] entries = {{Keyword.intern("greeting"), "hello"}, {Keyword.intern("numbers"), RT.vector(1L, 2L, 3L)}};
        for (Object[] entry : entries) {
            // Each value is stored with {:key k} as its metadata, which is what -keys lists later.
            Object metaUpFn = Clojure.var("clojure.core", "constantly").invoke(RT.map(Keyword.intern("key"), entry[0]));
            // A one-key key-vec replaces the whole value.
            take.invoke(assocIn.invoke(store, RT.vector(entry[0]), metaUpFn, entry[1]));
        }
        for (Object[] entry : entries) {
            // Each value comes back from -get after a round trip through serialization.
            System.out.println(entry[0] + " " + RT.printString(take.invoke(get.invoke(store, entry[0]))));
        }
        System.out.println("keys " + RT.printString(take.invoke(Clojure.var("konserve.protocols", "-keys").invoke(store))));
        // Closing the database releases the folder for a later open.
        Clojure.var("konserve-rocksdb.core", "release").invoke(store);
        // Stops Clojure's agent thread pools.
        Clojure.var("clojure.core", "shutdown-agents").invoke();
    }
}
