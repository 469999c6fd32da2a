/*
 * Per-connection read state for a WebSocket stream. It wraps the input in an InputBuffer of at
 * least 200 bytes and keeps frame flags, an error message and reusable byte buffers for the
 * payload and the whole message. reset clears the flags between frames and reuses the buffers. Any
 * buffer that grew past 1000 bytes is replaced or dropped, which bounds the capacity kept between
 * frames.
 */
package websocket;

import app.internal.DelegatingHolder;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PipedOutputStream;
import java.net.URI;
import java.util.regex.Pattern;

public final class FrameBuffer {
   /**
    * Matches only strings made entirely of one or more decimal digits.
    */
   public static final Pattern DIGITS_PATTERN = Pattern.compile("^[\\d]+$");
   public final InputBuffer input;
   public final WebSocketListener listener;
   public final DelegatingHolder readerFactory;
   public final DelegatingHolder writerFactory;
   public boolean isClosed = false;
   public boolean isComplete = false;
   public boolean isMasked = false;
   public String errorMessage = null;
   public String header;
   public String text;
   public final URI uri;
   public PipedOutputStream pipe;
   public ByteArrayOutputStream messageBuffer;
   public ByteArrayOutputStream payloadBuffer;

   public FrameBuffer(InputStream stream, URI uri, WebSocketListener listener, DelegatingHolder readerFactory, int bufferSize, DelegatingHolder writerFactory) {
      // Smaller sizes are raised to the minimum; for example, 64 becomes 200.
      if(bufferSize < 200) {
         bufferSize = 200;
      }

      this.input = new InputBuffer(stream, bufferSize);
      this.listener = listener;
      this.uri = uri;
      this.readerFactory = readerFactory;
      this.writerFactory = writerFactory;
      this.payloadBuffer = new ByteArrayOutputStream(1000);
   }

   public final void reset() {
      this.isComplete = false;
      this.isMasked = false;
      this.errorMessage = null;
      this.resetMessageBuffer();
      if(this.payloadBuffer.size() != 0) {
         // A payload buffer over 1000 bytes is swapped for a fresh 1000-capacity one. Otherwise
         // reset keeps the allocated array and only empties it.
         if(this.payloadBuffer.size() > 1000) {
            this.payloadBuffer = new ByteArrayOutputStream(1000);
         } else {
            this.payloadBuffer.reset();
         }
      }

   }
   public final void resetMessageBuffer() {
      if(this.messageBuffer != null) {
         if(this.messageBuffer.size() > 1000) {
            // messageBuffer starts null and is nulled again when it held more than 1000 bytes, so
            // it may be null after any reset.
            this.messageBuffer = null;
         } else {
            this.messageBuffer.reset();
         }
      }

   }
}
