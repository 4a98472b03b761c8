/*
 * Builds the TLS pieces for an OkHttp client from AppConfig: a pin that ties the configured host
 * to a SHA-256 public key hash, and handshake certificates that present a client certificate while
 * still trusting the platform roots. The client certificate is parsed from a stream that the
 * config opens, and it is paired with a private key decoded from a string in the config.
 */
package app.di

import android.util.Base64
import config.AppConfig
import java.security.KeyFactory
import java.security.KeyPair
import java.security.PrivateKey
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.security.spec.PKCS8EncodedKeySpec
import okhttp3.CertificatePinner
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate

 class CertificateProvider() {
    fun createCertificatePinner(environmentManager: AppConfig): CertificatePinner {
        val publicKeyHash = environmentManager.getPublicKeyHash()
        // OkHttp expects pins in the form "sha256/" plus a Base64 hash, so getPublicKeyHash must
        // return the bare Base64 hash without the prefix.
        return CertificatePinner.Builder()
            .add(environmentManager.getHost(), "sha256/$publicKeyHash").build()
    }

    // Client certificate and key for mutual TLS, on top of the platform's trusted roots
    fun createHandshakeCertificates(environmentManager: AppConfig): HandshakeCertificates {
        val certificateFactory = CertificateFactory.getInstance("X.509")
        val inputStream = environmentManager.openCertificateStream()
        // use closes the stream even when parsing throws.
        val certificate = inputStream.use { certificateFactory.generateCertificate(it) }
        val x509Certificate = certificate as X509Certificate

        // The public key comes from the certificate and the private key is decoded separately, so
        // the two must belong to the same key pair for the client certificate to work.
        val keyPair = KeyPair(x509Certificate.publicKey, decodePrivateKey(environmentManager))
        val heldCertificate = HeldCertificate(keyPair, x509Certificate)

        return HandshakeCertificates.Builder()
            .addPlatformTrustedCertificates()
            .heldCertificate(heldCertificate)
            .build()
    }

    // The key is a Base64-encoded PKCS#8 RSA private key
    private fun decodePrivateKey(environmentManager: AppConfig): PrivateKey {
        val base64EncodedKey: String = environmentManager.getProdKey()
        val keyBytes = Base64.decode(base64EncodedKey, Base64.DEFAULT)
        val keySpec = PKCS8EncodedKeySpec(keyBytes)
        val keyFactory = KeyFactory.getInstance("RSA")
        // Throws InvalidKeySpecException if the decoded bytes are not a valid key.
        return keyFactory.generatePrivate(keySpec)
    }

    companion object
}
