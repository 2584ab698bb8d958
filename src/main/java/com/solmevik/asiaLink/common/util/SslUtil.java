/*
 * Builds trust managers from the platform's default trust store. Passing a null KeyStore makes
 * TrustManagerFactory use the system CA certificates, so server certificates are checked the
 * standard way.
 */
package com.solmevik.asiaLink.common.util;

import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

/**
 * @dec HTTPS 证书校验：使用系统默认的信任证书
 */
public class SslUtil {

    public static TrustManager[] getTrustManager() throws GeneralSecurityException {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init((KeyStore) null);
        return factory.getTrustManagers();
    }
}
