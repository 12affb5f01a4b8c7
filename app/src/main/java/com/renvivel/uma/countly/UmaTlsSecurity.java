/*
 * Supplies two TLS helpers for HTTPS connections. PinnedHostnameVerifier lets a delegate verifier
 * decide the result. Until a fixed cutoff time it then compares the server's leaf certificate and
 * the next certificate in the chain against hard-coded subject, issuer, signature and serial
 * values, and it counts and logs mismatches without changing the delegate's answer.
 * TlsSocketFactory wraps a TLSv1.2 SSLContext factory and narrows the enabled protocols of each
 * socket it creates to the best supported group from its preference table. The two helpers are
 * independent, and the shared factory instance is null if it could not be created.
 */
package com.renvivel.uma.countly;

import com.renvivel.uma.util.UmaLog;

import java.io.IOException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.GeneralSecurityException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * Only a container for the two nested helpers; it declares no members of its own.
 */
final class UmaTlsSecurity {
    /**
     * Hostname verifier decorator: verify returns whatever the delegate returned, and the pin
     * checks only feed failureCount and reportError.
     */
    static class PinnedHostnameVerifier implements HostnameVerifier {
        /**
         * Shared by all instances; it goes up by one for each verify call whose pin checks throw,
         * and nothing in this class resets it.
         */
        static int failureCount = 0;
        // SSL certificate expire checker
        private static final long expiryMillis = new GregorianCalendar(2019, Calendar.APRIL, 1).getTimeInMillis();
        /**
         * Compared with the leaf certificate's serial number through BigInteger.equals, so the
         * numeric value must match exactly.
         */
        private static final BigInteger expectedSerialNumber = new BigInteger("93364549467778479633419641727879047297");
        /**
         * Signature bytes expected on the leaf certificate, compared as a whole with
         * Arrays.equals; one differing, missing or extra byte counts as a mismatch.
         */
        private static final byte[] expectedLeafSignature;
        /**
         * Signature bytes expected on the second certificate of the peer chain, checked the same
         * way as the leaf.
         */
        private static final byte[] expectedIssuerSignature;

        static {
            // Both arrays are filled once in the static initializer, before any verify call can
            // read them.
            expectedLeafSignature = new byte[]{
                    (byte) 0x54, 0x25, (byte) 0x9e, (byte) 0xe0, (byte) 0xc3, (byte) 0xef,
                    (byte) 0x79, 0x03, (byte) 0xac, (byte) 0x82, 0x39, 0x3f, 0x08, 0x4d, (byte) 0xdd, 0x26,
                    0x1c, 0x2a, 0x6a, (byte) 0xea, 0x63, (byte) 0xb7, (byte) 0xb4, (byte) 0xda, (byte) 0xa8, (byte) 0x8d,
                    0x4b, 0x63, (byte) 0xd3, 0x5b, 0x01, (byte) 0xdd, (byte) 0xb5, (byte) 0x89, 0x6e, 0x4a, (byte) 0xad,
                    0x0a, 0x5a, 0x17, (byte) 0xbf, 0x02, (byte) 0xae, (byte) 0xbe, (byte) 0xf8, 0x69, 0x6c,
                    (byte) 0xa6, 0x2e, (byte) 0xd5, 0x53, 0x63, (byte) 0xa9, (byte) 0xb0, (byte) 0xb9, (byte) 0xbf,
                    0x58, 0x43, 0x6b, 0x04, 0x5d, 0x41, 0x15, 0x29, 0x01, 0x6a, 0x6a, (byte) 0x82,
                    0x29, 0x34, 0x23, 0x17, (byte) 0x81, (byte) 0xfd, (byte) 0xaf, (byte) 0xda, 0x62, 0x39, 0x22,
                    0x74, 0x48, (byte) 0xe4, (byte) 0xfe, 0x7d, (byte) 0xe0, (byte) 0xd1, 0x08, 0x63, 0x7a,
                    0x4d, 0x77, (byte) 0xe1, (byte) 0x9a, 0x26, 0x15, 0x60, (byte) 0x8d, 0x71, (byte) 0x82, 0x1d,
                    0x34, (byte) 0xa4, 0x62, (byte) 0xab, (byte) 0xc2, 0x23, (byte) 0xb3, 0x13, (byte) 0xa7, (byte) 0xb0,
                    (byte) 0xe7, (byte) 0xfe, (byte) 0xed, (byte) 0xcc, 0x4c, 0x14, (byte) 0xef, (byte) 0xbf,
                    0x23, 0x67, 0x32, (byte) 0xe7, 0x7a, (byte) 0xd5, (byte) 0x95, (byte) 0xe2,
                    (byte) 0xde, 0x16, (byte) 0xd1, (byte) 0xa2, (byte) 0xe1, 0x28, (byte) 0x91, (byte) 0xb3,
                    0x57, 0x00, (byte) 0xd4, 0x63, 0x74, (byte) 0xd3, (byte) 0xee, 0x4e,
                    0x52, 0x71, (byte) 0xe1, 0x4c, 0x32, (byte) 0x9a, (byte) 0x80, 0x71,
                    0x4a, (byte) 0xab, 0x12, 0x43, 0x02, 0x6a, (byte) 0xac, 0x5f, 0x34, 0x1f, 0x66,
                    0x5d, (byte) 0x94, (byte) 0xa9, (byte) 0x99, (byte) 0x90, (byte) 0xee, (byte) 0x9a,
                    (byte) 0xc4, (byte) 0xee, (byte) 0x94, (byte) 0x82, 0x52, (byte) 0x8a, (byte) 0xca, (byte) 0xec,
                    0x20, 0x66, 0x3b, (byte) 0x90, 0x06, 0x4a, (byte) 0xa3, 0x0d, (byte) 0xcc, 0x1d,
                    (byte) 0x90, (byte) 0x8b, (byte) 0xc2, (byte) 0xe8, 0x53, (byte) 0xb6, 0x14, 0x1c, (byte) 0xca, 0x0e,
                    (byte) 0x89, 0x55, 0x23, 0x5c, 0x0c, (byte) 0xda, (byte) 0xd3, 0x71, 0x48, 0x67, (byte) 0xaa,
                    0x72, 0x00, (byte) 0xb4, 0x7f, 0x2a, 0x0d, 0x1f, 0x43,
                    0x22, 0x2b, 0x06, (byte) 0xd7, 0x65, 0x27, (byte) 0xe4, (byte) 0xc1,
                    0x18, (byte) 0xbe, (byte) 0xf4, (byte) 0xd9, 0x2f, (byte) 0xc2, (byte) 0xc9,
                    0x0c, 0x1b, (byte) 0xf8, 0x60, (byte) 0xd9, (byte) 0xbd, 0x41, 0x04,
                    0x17, (byte) 0xa6, 0x21, (byte) 0xd9, 0x14, 0x3d, 0x45, 0x4e, (byte) 0xc2,
                    0x7d, (byte) 0xf1, 0x07, 0x2f, (byte) 0xed, (byte) 0xe6, (byte) 0xf4, 0x54,
                    (byte) 0xf9,};
            expectedIssuerSignature = new byte[]{
                    0x7a, 0x53, (byte) 0xb5,
                    (byte) 0xde, (byte) 0xb6, (byte) 0xef, 0x52, (byte) 0xa3, 0x5f, (byte) 0x8a, (byte) 0xf5,
                    (byte) 0x89, (byte) 0xf1, 0x42, (byte) 0xcc, 0x5e, 0x46, (byte) 0x88,
                    (byte) 0xae, (byte) 0xa5, 0x08, (byte) 0x87, 0x51, (byte) 0xde, 0x0f, 0x0f,
                    0x02, (byte) 0xeb, 0x0c, (byte) 0x82, 0x78, (byte) 0xe3, 0x73, 0x7d,
                    0x71, (byte) 0xbd, 0x43, (byte) 0xe9, (byte) 0xca, (byte) 0x8a, 0x3f, (byte) 0xe0,
                    0x25, (byte) 0x92, (byte) 0x9b, 0x33, 0x33, 0x74, 0x49, 0x5e,
                    0x00, (byte) 0xd9, 0x73, 0x14, 0x1c, 0x0b, 0x46, 0x76,
                    0x1c, (byte) 0x8a, 0x0d, 0x4d, (byte) 0x8c, 0x6c, 0x7e, 0x4b,
                    (byte) 0xf7, 0x60, (byte) 0xd8, (byte) 0x81, 0x78, (byte) 0xa0,
                    0x78, (byte) 0xd0, 0x25, 0x62, (byte) 0xab, 0x10,
                    (byte) 0xca, 0x22, (byte) 0xe8, 0x1c, 0x19, (byte) 0xdd, 0x52, (byte) 0x83,
                    0x64, 0x05, (byte) 0xe5, (byte) 0x87, 0x66, (byte) 0xae,
                    (byte) 0xe7, 0x7a, (byte) 0xa4, 0x3b, 0x3e, (byte) 0xd8,
                    0x70, 0x7a, 0x76, (byte) 0xa2, 0x67, 0x39, (byte) 0xd4, (byte) 0xc9,
                    (byte) 0xfa, (byte) 0xe5, (byte) 0xb7, 0x1e, 0x41, (byte) 0xe2,
                    0x09, 0x39, (byte) 0x88, 0x1c, 0x18, 0x55, 0x0a, (byte) 0xc4,
                    0x41, (byte) 0xaf, (byte) 0xb2, (byte) 0xf3, (byte) 0xf3, 0x0f,
                    0x42, 0x14, 0x61, 0x74, (byte) 0x81, (byte) 0xe3,
                    (byte) 0xda, (byte) 0x87, 0x5a, (byte) 0x9a, 0x4d, (byte) 0x8b,
                    (byte) 0xd3, (byte) 0xc9, (byte) 0x8f, (byte) 0x89, 0x66, 0x13,
                    0x29, 0x11, (byte) 0xe4, (byte) 0xff, (byte) 0xe2,
                    (byte) 0xdf, (byte) 0x8e, (byte) 0x96, 0x0c, 0x5a,
                    (byte) 0xa1, (byte) 0xaa, 0x6b, (byte) 0x9b, (byte) 0xfd,
                    (byte) 0xfc, 0x03, 0x3b, 0x55, 0x0d, (byte) 0xa6,
                    (byte) 0xa2, 0x25, 0x48, 0x17, 0x1f, 0x42, (byte) 0xa8, (byte) 0xda,
                    0x6c, 0x7e, 0x69, 0x6e, (byte) 0xa0, (byte) 0xdf, 0x67, (byte) 0xd2,
                    0x6d, (byte) 0xf4, 0x0e, 0x6a, 0x12, 0x79,
                    (byte) 0xf5, 0x7c, (byte) 0xc8, (byte) 0xa5, 0x32,
                    0x1c, (byte) 0xc4, 0x31, (byte) 0xb2, (byte) 0xe6,
                    (byte) 0xbb, (byte) 0xa8, 0x6b, 0x6a, (byte) 0xa2, (byte) 0x8a, 0x60,
                    0x69, (byte) 0xc0, 0x57, 0x7d, (byte) 0xb2, (byte) 0xf2,
                    0x31, 0x0c, (byte) 0x98, 0x65, 0x32, (byte) 0xec,
                    0x08, 0x5a, (byte) 0xce, (byte) 0xc6, (byte) 0x98,
                    (byte) 0xe9, 0x21, (byte) 0x97, 0x3f, 0x2c, 0x79,
                    0x29, 0x03, (byte) 0xf5, (byte) 0xf6, (byte) 0x94,
                    0x2b, 0x53, 0x31, (byte) 0xf3, (byte) 0x93,
                    0x68, 0x57, (byte) 0xe1, (byte) 0xd7, 0x4f,
                    0x3a, (byte) 0xd1, 0x61, (byte) 0xa1, 0x60, (byte) 0xce,
                    (byte) 0xb9, (byte) 0xab, (byte) 0x98, (byte) 0xae,
                    0x35, 0x54, 0x63, (byte) 0x8b,
            };
        }
        /**
         * Verifier whose answer verify returns; pinning never overrides it.
         */
        private final HostnameVerifier delegate;

        /**
         * Uses the platform's default verifier as delegate and installs the new instance on the
         * given connection, so the caller need not keep a reference to it.
         */
        PinnedHostnameVerifier(HttpsURLConnection connection) {
            this(HttpsURLConnection.getDefaultHostnameVerifier());
            connection.setHostnameVerifier(this);
        }

        /**
         * Wraps any verifier without installing it on a connection.
         */
        PinnedHostnameVerifier(HostnameVerifier delegate) {
            this.delegate = delegate;
        }

        /**
         * Logs each pin failure as a warning with its exception; because the method is protected,
         * a subclass can send failures elsewhere.
         */
        protected void reportError(Throwable error) {
            UmaLog.warn("UMASecurity", "", error);
        }

        /**
         * Asks the delegate first. Pin checks run only if it accepted the host and the cutoff has
         * not passed. The checks stop at the first failure, which is thrown, caught below, counted
         * and reported.
         */
        @Override
        public boolean verify(String hostname, SSLSession session) {
            boolean verified = delegate.verify(hostname, session);
            if (verified && System.currentTimeMillis() <= expiryMillis) {
                try {
                    // The first entry of the certificate chain is the one from the server.
                    Certificate[] certificates = session.getPeerCertificates();
                    // A peer certificate that is not X509 makes this cast throw
                    // ClassCastException, and the catch below handles it like any mismatch.
                    X509Certificate leafCertificate = (X509Certificate) certificates[0];
                    String subject = leafCertificate.getSubjectDN().getName();
                    // The subject must equal the expected distinguished name as an exact string,
                    // so a wildcard in it is compared literally, not matched. A wrong subject
                    // after the delegate has accepted the host raises the separate
                    // VulnerableDeviceException type.
                    if (!"CN=*.company.example".equals(subject)) {
                        throw new VulnerableDeviceException("Not our certificate.", leafCertificate);
                    }
                    // Issuer, signature and serial are compared in that order, and each raises
                    // CertificateMismatchException at the first difference.
                    String issuer = leafCertificate.getIssuerDN().getName();
                    if (!"CN=RapidSSL SHA256 CA - G2,O=GeoTrust Inc.,C=US".equals(issuer)) {
                        throw new CertificateMismatchException("Not our issuer.", leafCertificate);
                    }
                    if (!Arrays.equals(expectedLeafSignature, leafCertificate.getSignature())) {
                        throw new CertificateMismatchException("The signature is not matching.", leafCertificate);
                    }
                    if (!expectedSerialNumber.equals(leafCertificate.getSerialNumber())) {
                        throw new CertificateMismatchException("The serial number is not matching.", leafCertificate);
                    }

                    // The second entry of the certificate chain is the one immediately above the leaf certificate.
                    X509Certificate issuerCertificate = (X509Certificate) certificates[1];
                    // This check runs only when the chain has a second entry; with a single
                    // certificate the index above throws, and the catch counts that as a failure.
                    if (!Arrays.equals(expectedIssuerSignature, issuerCertificate.getSignature())) {
                        throw new CertificateMismatchException("The issuer's signature is not matching.", issuerCertificate);
                    }
                } catch (Throwable error) {
                    ++failureCount;
                    reportError(error);
                }
            }
            // Pin results never change this value, so a failed pin check still returns the
            // delegate's true.
            return verified;
        }

        /**
         * Base type for pin failures; the message ends with a newline and the certificate's string
         * form, so the log shows which certificate was seen.
         */
        private static class PinningException extends RuntimeException {
            PinningException(String message, X509Certificate certificate) {
                super(formatMessage(message, certificate));
            }

            private static String formatMessage(String message, X509Certificate certificate) {
                return message + "\n" + certificate;
            }
        }

        /**
         * Raised when the issuer, the signature or the serial differs from the pinned value.
         */
        private static class CertificateMismatchException extends PinningException {
            CertificateMismatchException(String message, X509Certificate certificate) {
                super(message, certificate);
            }
        }

        /**
         * Raised when the subject differs even though the delegate accepted the host; the message
         * appends fixed text about the platform TLS implementation.
         */
        private static class VulnerableDeviceException extends PinningException {
            VulnerableDeviceException(String message, X509Certificate certificate) {
                super(message + " The device is vulnerable." +
                        " This cannot happen if the TLS implementation provided by the platform is correct.", certificate);
            }
        }
    }

    /**
     * SSLSocketFactory decorator that forwards every call to a delegate and passes each created
     * socket through wrap to narrow its enabled protocols; cipher suite queries go straight to the
     * delegate.
     */
    static class TlsSocketFactory extends SSLSocketFactory {
        /**
         * Created once when the class loads; it is null when the TLSv1.2 context cannot be set up,
         * so users must check it before installing it.
         */
        final static TlsSocketFactory INSTANCE = createInstance();
        /**
         * Ordered groups: selectProtocols returns the supported members of the first group that
         * has any, so TLSv1 is enabled only when neither TLSv1.2 nor TLSv1.1 is available.
         */
        private final static String[][] PROTOCOL_PREFERENCES = {
                new String[]{"TLSv1.2", "TLSv1.1"},
                new String[]{"TLSv1"},
        };

        /**
         * Catches every Throwable so that a missing protocol cannot break class initialization;
         * the failure is logged and INSTANCE becomes null.
         */
        private static TlsSocketFactory createInstance() {
            try {
                return new TlsSocketFactory();
            } catch (Throwable error) {
                UmaLog.error("UMASecurity", "Cannot create NewTLSSocketFactory.", error);
                return null;
            }
        }

        /**
         * Example: supported {TLSv1, TLSv1.1, TLSv1.2} gives [TLSv1.2, TLSv1.1] from the first
         * group. Supported {SSLv3, TLSv1} finds nothing in the first group and returns [TLSv1].
         * Supported {SSLv3} returns an empty list. Order within a group follows the table, not the
         * supported set.
         */
        private static List<String> selectProtocols(Set<String> supportedProtocols) {
            List<String> selectedProtocols = new ArrayList<String>();
            for (String[] preferences : PROTOCOL_PREFERENCES) {
                for (String preference : preferences) {
                    if (supportedProtocols.contains(preference)) {
                        selectedProtocols.add(preference);
                    }
                }
                if (!selectedProtocols.isEmpty()) {
                    return selectedProtocols;
                }
            }
            return Collections.emptyList();
        }

        /**
         * Sockets that are not SSL pass through untouched. Returns null when no preferred protocol
         * is supported, leaving the socket's enabled protocols as they were; otherwise it sets
         * them to the selection and returns the same socket.
         */
        static Socket restrictProtocols(Socket socket) {
            if (!(socket instanceof SSLSocket)) {
                return socket;
            }
            SSLSocket sslSocket = (SSLSocket) socket;
            String[] supportedProtocols = sslSocket.getSupportedProtocols();
            // The HashSet makes each contains lookup constant time and collapses duplicate names.
            List<String> selectedProtocols = selectProtocols(new HashSet<String>(Arrays.asList(supportedProtocols)));
            if (selectedProtocols.isEmpty()) {
                return null;
            }
            sslSocket.setEnabledProtocols(selectedProtocols.toArray(new String[selectedProtocols.size()]));
            return socket;
        }

        /**
         * Factory that builds every socket; this class only adjusts the sockets it returns.
         */
        private final SSLSocketFactory delegate;

        /**
         * Throws GeneralSecurityException when the TLSv1.2 context cannot be obtained or
         * initialized.
         */
        TlsSocketFactory() throws GeneralSecurityException {
            this(createDefaultFactory());
        }

        TlsSocketFactory(SSLSocketFactory delegate) {
            this.delegate = delegate;
        }
        /**
         * Null key managers, trust managers and random source make the context use the platform
         * defaults, so server certificates are checked against the default trust store.
         */
        private static SSLSocketFactory createDefaultFactory() throws GeneralSecurityException {
            SSLContext sc = SSLContext.getInstance("TLSv1.2");
            sc.init(null,null,null);
            return sc.getSocketFactory();
        }

        /**
         * Falls back to the original socket when restrictProtocols returns null, so a socket with
         * no preferred protocol is still returned, keeping the protocols the delegate chose,
         * instead of null.
         */
        Socket wrap(Socket socket) {
            Socket wrappedSocket = restrictProtocols(socket);
            return wrappedSocket != null ?wrappedSocket :socket;
        }

        /**
         * The socket is unconnected, so the protocols set here are already in place for the
         * handshake when it connects later.
         */
        @Override
        public Socket createSocket() throws IOException {
            return wrap(delegate.createSocket());
        }

        /**
         * Layers a TLS socket over an existing connection; autoClose is passed to the delegate
         * unchanged.
         */
        @Override
        public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
            return wrap(delegate.createSocket(socket, host, port, autoClose));
        }

        @Override
        public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
            return wrap(delegate.createSocket(address, port, localAddress, localPort));
        }

        @Override
        public String[] getDefaultCipherSuites() {
            return delegate.getDefaultCipherSuites();
        }

        @Override
        public String[] getSupportedCipherSuites() {
            return delegate.getSupportedCipherSuites();
        }

        @Override
        public Socket createSocket(InetAddress host, int port) throws IOException {
            return wrap(delegate.createSocket(host, port));
        }

        @Override
        public Socket createSocket(String host, int port) throws IOException, UnknownHostException {
            return wrap(delegate.createSocket(host, port));
        }

        @Override
        public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException, UnknownHostException {
            return wrap(delegate.createSocket(host, port, localHost, localPort));
        }
    }
}
