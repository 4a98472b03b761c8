// Stand-in for the app's native secrets library (outside code that can't be had here).
// getKeyProd returns the private key of a throwaway self-signed pair made for the backend
// stand-in: its certificate is the raw resource IntegerIds.f (src/main/res/raw/f.pem).
package com.go.tou

class Secrets {
    fun getKeyProd(packageName: String): String = KEY

    fun getGeeTestFingerprinting(packageName: String): String = "stand-in:$packageName"

    private companion object {
        /** Base64 PKCS#8 RSA key of the stand-in pair (CN=localhost). */
        const val KEY =
            "MIIEvAIBADANBgkqhkiG9w0BAQEFAASCBKYwggSiAgEAAoIBAQCldDit3fQsbqxgJ5N0jF8Pe/hdnX8j3rfJ9WqK4y+BdZe4cJQ6+AAAWL2pSduMCS+fHbdBt45c5Ifhn7w3469+iVz+HsigqAJBvhvAoBPx5WhJWztzoLz1dMrY8NTn5O/gYL5OL29B0zdsTXTjLI7k0EX++AEbQmLTSVHySwSTFmlBvDCy0IC4E8C+npv2AruqD655NUCtHzsHBZ2EaYGvvkMb+ijPsqPzbuqFrX3g+sIkOH4eveMzfrjkp7ZUxJIi3lYUQV4AO24Jg0jHpth9BKbQta76AvbSeMX+Q89wXeQnuATeq8xgXZgznAYJpUncrzC+buUMTsh4OEUqrb8FAgMBAAECggEANUxAm+WlbBDEz37ANemoD61gPwvmsm/i5Zh8lzwDCCGQ29XMMkjEe1ga1KdZpX0qDYg9idpu7kah7REPSTO7yzfFsIjLGVG11GbAuub2NdSwKP1OI/vSEwHp/ENsWj059p5Df50xKlO3hVhYQHwQle3vtmg+twDGJAj48GOxGA45LmHphGF6Km8Z/BQ3mMiiAaFLHNpNTIwXcZqDJHN8jC9TLFUae3JIHPdMy8Zjjm6mxbLkg9EE8ev2/3bpv26XDql0oPs5wfSv2Y7Fp7FQmBbEPd4qInSG+xy6vbCuS75dqy5ylekxnK5DH/680ylaRrvggu7K/uyAa7gIbtyyiwKBgQDmYh/ZyhXfdZlMn98xcog2zsVNoVK0ELzh41W+pi72NwddhBQ3/QzupOGXAXBGOty9JOnXNoOcfY0nlAQ0p8ZHx6m2mxaDEETP/kobLN2umgfQtZzz2s+G4/4oVbxOpJ2bftP2oP67nqsOtE/tUjakVUJs2lGPZyr0yWEEws8qIwKBgQC32eFHDPlW5cJNOsM6Q4wLMTyU+LrBcjLmHv0ZQwBCwV6VkLdZNCG+zG8ffqWSDRPQHHTUEXfTOPeW1tuAlIl2NQz3k4HNbsjl9fJXS2ike43Dbha2QHX5T/t5vecJ6BNhAiMxZWwG4aa0UtB5JPoodZ2nlcOjgplLUogQ/OjgtwKBgAXARVNGfC1L3jvPcd7mIQhdOQerE0lzcYOiDS3pMBrtXL204lxTcNM0Qn1mh8r5BTGjjkLVFYv+hluKkmBOH+EC1vW8AV/cNBuNGYR8JjyJk9Bd+EEOIUgYwOt42G6OJXEQRXJOqo08dMC1N5mRB9QqXLIi8Q5HYQcjT8yyoEFJAoGANr+PMlVOuu3Ymp7xHByZS4vx+nrHQmv7dEOuIyOspDRpMijSMKIxmlvOi5ZvP7rdN5ABylUZVbEVKbn5y6Rv+t95aRBoCwD+mlxPOmeeVbzlTlkuMj+n4gJLZMmET5Lokm7MhB0rujDgL7qpkinMxNehhxI2HC777044brahsqkCgYB4vCME7/mTHQea9hjlqLBP3GDwftlv09KQaqrbqwQP2KbfbIyAi2BZD98abBP+3JwTH6FVQcPWSpU/EW62pWGX4+oY7Btl8YmHwRWoMNugFHNj4tmIHzPrvX8l8OlsMG/DTyZhixk2XnaqqJyE6wD4lNAkqg0msLnlLbKV6ce2iA=="
    }
}
