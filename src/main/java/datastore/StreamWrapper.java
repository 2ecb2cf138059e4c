/*
 * Adapts three kinds of byte target to OutputStream, chosen by the type field: a FileOutputStream
 * for 0, a ByteSink for 1, a WriteBuffer for any other value. Each override switches on type and
 * either forwards to the target or falls back to OutputStream's own behaviour.
 */
package datastore;

import buffer.WriteBuffer;
import kotlin.jvm.internal.Intrinsics;
import sink.ByteSink;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class StreamWrapper extends OutputStream {
      // 0: file stream, 1: byte sink, otherwise: write buffer
      public int type;
      public final Object target;

   /**
    * Goes through the two-argument constructor with type 1, so the ByteSink becomes target; the
    * assignment after it stores the same value again.
    */
   public StreamWrapper(ByteSink sink) {
      this(sink, 1);
      this.type = 1;
   }

   public StreamWrapper(FileOutputStream stream) {
      super();
      this.type = 0;
      this.target = stream;
   }

   public StreamWrapper(Object target, int type) {
      super();
      this.type = type;
      this.target = target;
   }

   @Override
   public final void close() throws IOException {
      switch(this.type) {
      case 0:
      case 2:
         return;
      default:
         super.close();
      }
   }

   @Override
   public final void flush() throws IOException {
      switch(this.type) {
      case 0:
         ((FileOutputStream)this.target).flush();
         return;
      case 2:
         return;
      default:
         super.flush();
      }
   }

   @Override
   public final String toString() {
      switch(this.type) {
      case 2:
         return ((WriteBuffer)this.target) + ".outputStream()";
      default:
         return super.toString();
      }
   }

   @Override
   public final void write(int value) throws IOException {
      switch(this.type) {
      case 0:
         ((FileOutputStream)this.target).write(value);
         return;
      case 1:
         // The cast keeps only the low eight bits before ByteSink.writeBytes: write(300) sends the
         // byte 44.
         this.write(new byte[]{(byte)value}, 0, 1);
         return;
      default:
         ((WriteBuffer)this.target).writeByte(value);
      }
   }

   @Override
   public final void write(byte[] bytes) throws IOException {
      switch(this.type) {
      case 0:
         Intrinsics.checkNotNullParameter(bytes, "b");
         ((FileOutputStream)this.target).write(bytes);
         return;
      default:
         // OutputStream.write(byte[]) calls write(bytes, 0, bytes.length), so for types 1 and 2 it
         // ends in the three-argument overload below.
         super.write(bytes);
      }
   }

   @Override
   public final void write(byte[] bytes, int offset, int length) throws IOException {
      switch(this.type) {
      case 0:
         Intrinsics.checkNotNullParameter(bytes, "bytes");
         ((FileOutputStream)this.target).write(bytes, offset, length);
         return;
      case 1:
         ((ByteSink)this.target).writeBytes(offset, length, bytes);
         return;
      default:
         Intrinsics.checkNotNullParameter(bytes, "data");
         ((WriteBuffer)this.target).writeRange(offset, length, bytes);
      }
   }
}
