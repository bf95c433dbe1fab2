/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding and wraps the ciphertext
 * in Base64 without line breaks. Each static call builds a fresh instance, so the Cipher field is
 * never shared between calls. decrypt reverses encrypt because both use the key and IV bytes set
 * in the constructor.
 */
package com.garritec.util;

import android.util.Base64;

import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoHelper {

	private IvParameterSpec ivspec;
	private SecretKeySpec keyspec;
	private Cipher cipher;

	public CryptoHelper() {
		// The bytes of this one string serve as both the AES key and the IV, so it must encode to
		// exactly 16 bytes, the only length valid for both.
		String iv = "AES_KEY_16_BYTES";
		ivspec = new IvParameterSpec(iv.getBytes());
		keyspec = new SecretKeySpec(iv.getBytes(), "AES");
		try {
			cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		} catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
			e.printStackTrace();
		}
	}

	public static String encrypt(String str) throws Exception {
		CryptoHelper aes = new CryptoHelper();
		byte[] encryptedBytes = aes.encryptInternal(str);

		return Base64.encodeToString(encryptedBytes, Base64.NO_WRAP);
	}

	public static String decrypt(String code) throws Exception {
		CryptoHelper aes = new CryptoHelper();
		byte[] decryptedBytes = aes.decryptInternal(code);

		// Bytes become text through the platform default charset, matching the getBytes call used
		// when encrypting.
		return new String(decryptedBytes);
	}

	private byte[] encryptInternal(String text) throws Exception {

		// Null or empty input is rejected before the cipher is touched, and any cipher failure is
		// rethrown with an "[encrypt]" prefix on its message.
		if (text == null || text.length() == 0)
			throw new Exception("Empty string");

		try {
			cipher.init(Cipher.ENCRYPT_MODE, keyspec, ivspec);
			return cipher.doFinal(text.getBytes());
		} catch (Exception e) {
			throw new Exception("[encrypt] " + e.getMessage());
		}
	}

	private byte[] decryptInternal(String code) throws Exception {

		if (code == null || code.length() == 0) {
			throw new Exception("Empty string");
		}
		try {
			cipher.init(Cipher.DECRYPT_MODE, keyspec, ivspec);
			// Decoding uses the same NO_WRAP flag as encrypt. A wrong key or IV, or damaged text,
			// surfaces as an exception whose message starts with "[decrypt]".
			return cipher.doFinal(Base64.decode(code, Base64.NO_WRAP));
		} catch (Exception e) {
			throw new Exception("[decrypt] " + e.getMessage());
		}
	}

}
