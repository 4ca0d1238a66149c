package com.dortarix.english15000wordwithpicture.ads

import android.util.Base64
import java.io.IOException
import java.security.KeyFactory
import java.security.PublicKey
import java.security.Signature
import java.security.spec.X509EncodedKeySpec

/**
 * Checks a purchase's signature against the app's licence key (a Base64 RSA public key): the
 * purchase data must be signed with the store's private key (SHA1withRSA).
 */
object Security {

    /** False when any part is empty or the signature does not match; IOException when the key can't be read. */
    @Throws(IOException::class)
    fun verifyPurchase(base64PublicKey: String, signedData: String, signature: String): Boolean {
        if (base64PublicKey.isEmpty() || signedData.isEmpty() || signature.isEmpty()) return false
        return verify(generatePublicKey(base64PublicKey), signedData, signature)
    }

    @Throws(IOException::class)
    private fun generatePublicKey(encodedPublicKey: String): PublicKey {
        try {
            val decodedKey = Base64.decode(encodedPublicKey, Base64.DEFAULT)
            return KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(decodedKey))
        } catch (e: Exception) {
            throw IOException("Invalid key specification: $e")
        }
    }

    private fun verify(publicKey: PublicKey, signedData: String, signature: String): Boolean {
        return try {
            Signature.getInstance("SHA1withRSA").run {
                initVerify(publicKey)
                update(signedData.toByteArray())
                verify(Base64.decode(signature, Base64.DEFAULT))
            }
        } catch (e: Exception) {
            false
        }
    }
}
