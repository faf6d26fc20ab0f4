package cylerio;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.Keyword;
import clojure.lang.RT;

/** prep-ex: the ex-info a failed operation yields: the message, with the exception's message and cause in its data. */
public final class core$prep_ex extends AFunction {
    public Object invoke(Object message, Object e) {
        Throwable t = (Throwable)e;
        // :cause holds the exception's own cause; the exception itself is attached as the
        // ex-info's cause.
        return new ExceptionInfo((String)message, RT.map(Keyword.intern("error"), t.getMessage(), Keyword.intern("cause"), t.getCause()), t);
    }
}
