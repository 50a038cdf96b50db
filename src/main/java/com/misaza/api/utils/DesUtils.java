/*
 * Encrypts and decrypts strings with the JCE DES cipher, using a key derived from the public
 * static key field. encrypt ciphers the text's UTF-8 bytes and passes the result to
 * StringKit.encode; decrypt runs StringKit.decode, deciphers and rebuilds a UTF-8 string. Both
 * rebuild the shared static secretKey from key before each use, so a change to key affects the
 * next call. Errors are printed and null is returned.
 */
package com.misaza.api.utils;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class DesUtils {
	public final static String ALGORITHM = "DES";

	/**
	 * Key material read on every encrypt and decrypt call; set it before calling them.
	 */
	public static String key="";
	
	private static Key secretKey =null;
	
	public DesUtils() {
		try {
			secretKey = generateKey("".getBytes());
		} catch (InvalidKeyException e) {
			e.printStackTrace();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (InvalidKeySpecException e) {
			e.printStackTrace();
		}
		
	}
	/**
	 * 解密方法
	 * 
	 * @param minStr
	 *            加密串
	 * @return 解密后字符串
	 */
	public static String decrypt(String minStr) {
		try {
			secretKey = DesUtils.generateKey(key.getBytes());
		} catch (InvalidKeyException e) {
			e.printStackTrace();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (InvalidKeySpecException e) {
			e.printStackTrace();
		}
		
		try {
			Cipher cipher = Cipher.getInstance(ALGORITHM);
			cipher.init(Cipher.DECRYPT_MODE, secretKey);
			return new String(cipher.doFinal(StringKit.decode(minStr)), "utf8");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * DESKeySpec takes the first 8 bytes of the array and throws InvalidKeyException when fewer
	 * are given.
	 */
	public static Key generateKey(byte[] bytes) throws InvalidKeyException,
			NoSuchAlgorithmException, InvalidKeySpecException {
		DESKeySpec desKeySpec = new DESKeySpec(bytes);
		SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(ALGORITHM);
		Key secretKey = keyFactory.generateSecret(desKeySpec);
		return secretKey;
	}

	/**
	 * Times one decrypt call and prints its result and the elapsed milliseconds.
	 */
	public static void main(String[] args) {
		long time1 = System.currentTimeMillis();
		System.out.println(decrypt(""));
		long time2 = System.currentTimeMillis();
		System.out.println(time2 - time1);
	}

	public static String encrypt(String text) {
		try {
			secretKey = DesUtils.generateKey(key.getBytes());
		} catch (InvalidKeyException e) {
			e.printStackTrace();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (InvalidKeySpecException e) {
			e.printStackTrace();
		}
		
		try {
			Cipher cipher = Cipher.getInstance(ALGORITHM);
			cipher.init(Cipher.ENCRYPT_MODE, secretKey);
			String minStr = StringKit.encode(cipher.doFinal(text.getBytes("utf8")));
			return minStr;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
