(ns konserve.serializers
  "Stand-in for konserve.serializers (konserve is not served here): a Fressian serializer that
  reads back vectors, sets and lists as Clojure collections, and the maps that name it."
  (:require [clojure.data.fressian :as fress]
            [konserve.protocols :refer [PStoreSerializer]])
  (:import [org.fressian.handlers ReadHandler WriteHandler]))

(defn- collection-handlers [tag read-fn]
  [{tag (reify ReadHandler (read [_ rdr _ _] (read-fn (.readObject rdr))))}
   {tag (reify WriteHandler (write [_ w coll] (.writeTag w tag 1) (.writeList w (vec coll))))}])

(def ^:private handlers
  (map collection-handlers ["clj/vec" "clj/set" "clj/list"] [vec set #(apply list %)]))

(def ^:private read-handlers (apply merge fress/clojure-read-handlers (map first handlers)))

(def ^:private write-handlers
  (merge fress/clojure-write-handlers
         (zipmap [clojure.lang.IPersistentVector clojure.lang.IPersistentSet clojure.lang.ISeq] (map second handlers))))

(defrecord FressianSerializer []
  PStoreSerializer
  (-serialize [_ output-stream custom-write-handlers val]
    (-> (fress/create-writer output-stream :handlers (-> (merge write-handlers @custom-write-handlers)
                                                         fress/associative-lookup
                                                         fress/inheritance-lookup))
        (fress/write-object val)))
  (-deserialize [_ custom-read-handlers input-stream]
    (fress/read input-stream :handlers (fress/associative-lookup (merge read-handlers @custom-read-handlers)))))

(def key->serializer {:FressianSerializer (->FressianSerializer)})

(def byte->serializer {1 :FressianSerializer})

(def serializer-class->byte {FressianSerializer 1})
