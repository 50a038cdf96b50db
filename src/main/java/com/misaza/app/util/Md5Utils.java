/*
 * Computes MD5 digests of byte arrays, either as the raw 16 bytes or as a string produced by
 * HexUtils.toHexString from those bytes. Every call obtains a fresh MessageDigest through
 * getMessageDigest, so no digest state is shared between calls or threads.
 */
package com.misaza.app.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MessageDigest 声明一个信息摘要算法对象，
 * md5摘要的长度为16，所以数组长度是16；
 */
public class Md5Utils {
    static MessageDigest getMessageDigest(String algorithm) {
        try {
            return MessageDigest.getInstance(algorithm);
        } catch (NoSuchAlgorithmException e) {
            // The checked exception is rethrown unchecked so callers need no try/catch.
            throw new RuntimeException(e.getMessage());
        }
    }

    /**
     * 信息摘要算法：摘要是通过Hash算法得到的，消息一旦变化，摘要就会变化
     *
     * @return {MD5加密}
     */
    private static MessageDigest getMd5Digest() {
        return getMessageDigest("MD5");
    }


    /**
     * 将数据进行MD5加密，返回数据摘要信息
     *
     * @param data 数据
     * @return 数据摘要 长度16
     */
    public static byte[] md5Bytes(byte[] data) {
        return getMd5Digest().digest(data);
    }

    /**
     * 将数据进行MD5加密，返回数据摘要信息的16进制字符串
     * @param data
     * @return
     */
    public static String md5Hex(byte[] data) {
        return HexUtils.toHexString(md5Bytes(data));
    }

}
