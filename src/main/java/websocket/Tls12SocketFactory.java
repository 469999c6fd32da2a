/*
 * SSLSocketFactory decorator. Each createSocket overload delegates to the wrapped factory, then
 * limits the new socket's enabled protocols to the TLS versions it supports, in the order TLSv1.3,
 * TLSv1.2, TLSv1.1, TLSv1. Cipher-suite queries pass straight through. delegate is a public field
 * that no code here assigns, so it must be set before any call.
 */
package websocket;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public final class Tls12SocketFactory extends SSLSocketFactory {
   public SSLSocketFactory delegate;

   // Enables TLSv1.3, TLSv1.2, TLSv1.1 and TLSv1 where the socket supports them
   public static void enableTls12(Socket socket) {
      // A null or non-TLS socket is returned untouched.
      if(socket != null && socket instanceof SSLSocket) {
         SSLSocket sslSocket = (SSLSocket)socket;
         // Only names the socket reports as supported are enabled, because setEnabledProtocols
         // rejects unsupported names with IllegalArgumentException.
         List<String> supported = Arrays.asList(sslSocket.getSupportedProtocols());
         ArrayList enabled = new ArrayList();
         if(supported.contains("TLSv1.2")) {
            enabled.add("TLSv1.2");
         }

         if(supported.contains("TLSv1.3")) {
            // Inserted at the front so it comes before TLSv1.2. For example, supported {TLSv1,
            // TLSv1.2, TLSv1.3} yields [TLSv1.3, TLSv1.2, TLSv1].
            enabled.add(0, "TLSv1.3");
         }

         if(supported.contains("TLSv1.1")) {
            enabled.add("TLSv1.1");
         }

         if(supported.contains("TLSv1")) {
            enabled.add("TLSv1");
         }

         // The list replaces the enabled set; with none supported the socket's defaults stay.
         if(enabled.size() > 0) {
            sslSocket.setEnabledProtocols((String[])enabled.toArray(new String[enabled.size()]));
         }
      }

   }

   public final Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
      Socket created = this.delegate.createSocket(socket, host, port, autoClose);
      // The protocols are set right after creation, before the handshake that SSLSocket starts on
      // first I/O, so the handshake uses them.
      enableTls12(created);
      return created;
   }

   /**
    * Cipher suites are not changed; only protocols are.
    */
   public final String[] getDefaultCipherSuites() {
      return this.delegate.getDefaultCipherSuites();
   }

   public final String[] getSupportedCipherSuites() {
      return this.delegate.getSupportedCipherSuites();
   }

   public final Socket createSocket(String host, int port) throws IOException {
      Socket created = this.delegate.createSocket(host, port);
      enableTls12(created);
      return created;
   }

   public final Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
      Socket created = this.delegate.createSocket(host, port, localHost, localPort);
      enableTls12(created);
      return created;
   }

   public final Socket createSocket(InetAddress host, int port) throws IOException {
      Socket created = this.delegate.createSocket(host, port);
      enableTls12(created);
      return created;
   }

   public final Socket createSocket(InetAddress host, int port, InetAddress localHost, int localPort) throws IOException {
      Socket created = this.delegate.createSocket(host, port, localHost, localPort);
      enableTls12(created);
      return created;
   }
}
