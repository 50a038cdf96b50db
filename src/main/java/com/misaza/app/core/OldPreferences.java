/*
 * Reads a Member stored in SharedPreferences under "member" as a URL-encoded, Java-serialized
 * string, and holds the serialize/deserialize pair that writes and reads that format. An empty
 * value, a failed read or a null result all yield a new empty Member, so getMember never returns
 * null.
 */
package com.misaza.app.core;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.misaza.api.utils.LogUtils;
import com.misaza.app.bean.Member;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;

public class OldPreferences {
	public static Member getMember(SharedPreferences prefs) {
		Member member;
		String memberstr = prefs.getString("member", null);
		LogUtils.debug("member str length:" + (memberstr == null ? 0 : memberstr.length()));
		if (TextUtils.isEmpty(memberstr)) {
			member = new Member();
		} else {
			try {
				member = (Member) deserialize(memberstr);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
				member = null;
			} catch (IOException e) {
				e.printStackTrace();
				member = null;
			}
			if (member == null) {
				member = new Member();
			}
		}
		return member;
	}

	// 反序列化
	public static <T> T deserialize(String data) throws IOException,
			ClassNotFoundException {
		// Reverses serialize: URL-decoding restores the one-char-per-byte string, and ISO-8859-1
		// maps each char back to exactly one byte.
		data = URLDecoder.decode(data, "UTF-8");
		ByteArrayInputStream bytesInput = new ByteArrayInputStream(
				data.getBytes("ISO-8859-1"));
		// Reading a class that is not on the classpath throws ClassNotFoundException, which
		// getMember turns into an empty Member.
		ObjectInputStream inputStream = new ObjectInputStream(bytesInput);
		T obj = (T) inputStream.readObject();
		inputStream.close();
		bytesInput.close();

		return obj;
	}

	// 序列化
	public static <T> String serialize(T obj) throws IOException {
		String serialized = null;
		ByteArrayOutputStream bytesOutput = new ByteArrayOutputStream();
		ObjectOutputStream outputStream = new ObjectOutputStream(bytesOutput);
		outputStream.writeObject(obj);
		// ISO-8859-1 maps every byte 0-255 to one char, so the binary stream survives as a String;
		// URL encoding then turns it into plain text for preferences.
		serialized = bytesOutput.toString("ISO-8859-1");
		serialized = URLEncoder.encode(serialized, "UTF-8");
		outputStream.close();
		bytesOutput.close();

		Log.d("serial", "serialize str length =" + serialized.length());

		return serialized;
	}

	public static String getPassword(SharedPreferences prefs) {
		// getMember never yields null, so this always returns String.valueOf of the stored
		// password.
		Member member = getMember(prefs);
		return member != null ? String.valueOf(member.getPassword()) : null;
	}
}
