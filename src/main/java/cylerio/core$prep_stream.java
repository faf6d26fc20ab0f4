package cylerio;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;

/** prep-stream: what -bget hands its callback, {:input-stream stream :size nil}. */
public final class core$prep_stream extends AFunction {
    public Object invoke(Object stream) {
        // :size is always nil, so a reader learns the length only by reading the stream to its
        // end.
        return RT.map(Keyword.intern("input-stream"), stream, Keyword.intern("size"), null);
    }
}
