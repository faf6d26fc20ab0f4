(ns konserve.compressor
  "Stand-in for konserve.compressor (konserve is not served here): compressors wrap a serializer."
  (:require [konserve.protocols :refer [PStoreSerializer -serialize -deserialize]])
  (:import [net.jpountz.lz4 LZ4FrameInputStream LZ4FrameOutputStream]))

(defrecord Lz4Compressor [serializer]
  PStoreSerializer
  (-serialize [_ output-stream write-handlers val]
    (with-open [out (LZ4FrameOutputStream. output-stream)]
      (-serialize serializer out write-handlers val)))
  (-deserialize [_ read-handlers input-stream]
    (-deserialize serializer read-handlers (LZ4FrameInputStream. input-stream))))

(defn lz4-compressor [serializer] (->Lz4Compressor serializer))

(defn null-compressor [serializer] serializer)

(def byte->compressor {0 null-compressor 1 lz4-compressor})

(def compressor->byte {null-compressor 0 lz4-compressor 1})
