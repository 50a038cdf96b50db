/*
 * Computes message digests of byte arrays, UTF-8 strings and input streams, as raw bytes or
 * lowercase hex from commons-codec Hex. Each algorithm has a private factory that asks getDigest
 * for a new MessageDigest on every call, so no digest state is kept between calls. The digest
 * family uses the algorithm fixed in defaultDigest; the sha families use SHA-1, SHA-256, SHA-384
 * and SHA-512. Stream variants go through digestStream, and string variants convert with toBytes
 * first.
 */
package com.misaza.api.utils;

import org.apache.commons.codec.binary.Hex;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DigestUtils {
	private static final int BUFFER_SIZE = 1024;

	private static MessageDigest defaultDigest() {
		return getDigest("");
	}

	/**
	 * Turns the checked NoSuchAlgorithmException into an unchecked RuntimeException carrying only
	 * its message.
	 */
	static MessageDigest getDigest(String name) {
		try {
			return MessageDigest.getInstance(name);
		} catch (NoSuchAlgorithmException nsae) {
			throw new RuntimeException(nsae.getMessage());
		}
	}

	public static byte[] digest(InputStream input) throws IOException {
		MessageDigest messagedigest = defaultDigest();
		return digestStream(messagedigest, input);
	}

	/**
	 * Reads up to 1024 bytes per call until read returns -1, updating the digest with exactly the
	 * bytes read; the stream is left open for the caller to close.
	 */
	private static byte[] digestStream(MessageDigest messagedigest, InputStream input) throws IOException {
		byte buffer[] = new byte[BUFFER_SIZE];

		for (int len = input.read(buffer, 0, BUFFER_SIZE); len > -1; len = input.read(buffer, 0, BUFFER_SIZE)) {
			messagedigest.update(buffer, 0, len);
		}
		return messagedigest.digest();
	}

	public static byte[] digest(byte input[]) {
		return defaultDigest().digest(input);
	}

	public static String digestHex(InputStream input) throws IOException {
		return Hex.encodeHexString(digest(input));
	}

	public static String digestHex(byte input[]) {
		return Hex.encodeHexString(digest(input));
	}

	private static MessageDigest sha256Digest() {
		return getDigest("SHA-256");
	}

	public static byte[] digest(String input) {
		return digest(toBytes(input));
	}

	public static String digestHex(String input) {
		return Hex.encodeHexString(digest(input));
	}

	private static MessageDigest sha384Digest() {
		return getDigest("SHA-384");
	}

	public static byte[] sha1(InputStream input) throws IOException {
		return digestStream(sha1Digest(), input);
	}

	public static byte[] sha1(byte input[]) {
		return sha1Digest().digest(input);
	}

	private static MessageDigest sha512Digest() {
		return getDigest("SHA-512");
	}

	public static byte[] sha256(InputStream input) throws IOException {
		return digestStream(sha256Digest(), input);
	}

	public static byte[] sha1(String input) {
		return sha1(toBytes(input));
	}

	public static byte[] sha256(byte input[]) {
		return sha256Digest().digest(input);
	}

	public static String sha256Hex(InputStream input) throws IOException {
		return Hex.encodeHexString(sha256(input));
	}

	public static String sha256Hex(byte input[]) {
		return Hex.encodeHexString(sha256(input));
	}

	/**
	 * SHA is the standard JCA name for SHA-1.
	 */
	private static MessageDigest sha1Digest() {
		return getDigest("SHA");
	}

	public static byte[] sha256(String input) {
		return sha256(toBytes(input));
	}

	/**
	 * SHA-256 output is 32 bytes, so the hex string is 64 characters.
	 */
	public static String sha256Hex(String input) {
		return Hex.encodeHexString(sha256(input));
	}

	public static byte[] sha384(InputStream input) throws IOException {
		return digestStream(sha384Digest(), input);
	}

	public static byte[] sha384(byte input[]) {
		return sha384Digest().digest(input);
	}

	public static String sha384Hex(InputStream input) throws IOException {
		return Hex.encodeHexString(sha384(input));
	}

	public static String sha384Hex(byte input[]) {
		return Hex.encodeHexString(sha384(input));
	}

	public static byte[] sha384(String input) {
		return sha384(toBytes(input));
	}

	/**
	 * SHA-384 output is 48 bytes, 96 hex characters.
	 */
	public static String sha384Hex(String input) {
		return Hex.encodeHexString(sha384(input));
	}

	public static byte[] sha512(InputStream input) throws IOException {
		return digestStream(sha512Digest(), input);
	}

	public static byte[] sha512(byte input[]) {
		return sha512Digest().digest(input);
	}

	public static byte[] sha512(String input) {
		return sha512(toBytes(input));
	}

	public static String sha512Hex(InputStream input) throws IOException {
		return Hex.encodeHexString(sha512(input));
	}

	public static String sha512Hex(byte input[]) {
		return Hex.encodeHexString(sha512(input));
	}

	/**
	 * SHA-512 output is 64 bytes, 128 hex characters.
	 */
	public static String sha512Hex(String input) {
		return Hex.encodeHexString(sha512(input));
	}

	public static String sha1Hex(InputStream input) throws IOException {
		return Hex.encodeHexString(sha1(input));
	}

	public static String sha1Hex(byte input[]) {
		return Hex.encodeHexString(sha1(input));
	}

	/**
	 * SHA-1 output is 20 bytes, 40 hex characters.
	 */
	public static String sha1Hex(String input) {
		return Hex.encodeHexString(sha1(input));
	}

	/**
	 * Encodes as UTF-8 whatever the platform default charset, so string digests match across
	 * machines.
	 */
	private static byte[] toBytes(String input) {
		return org.apache.commons.codec.binary.StringUtils.getBytesUtf8(input);
	}

}
