/*
 * Builds Date values in a time zone whose ID is decrypted once, at class load, with DES in CBC
 * mode under a key derived from a 64-bit seed. The static initializer derives the key, decrypts
 * the ID, decodes the bytes with a UTF-8-like decoder and interns the result. createDate(long,
 * ...) then hands a Calendar for that zone and the US locale to the four-argument overload, which
 * sets the fields on whatever Calendar it is given.
 */
package com.intellij.support.util;

import com.intellij.ide.chain.PrefixKey;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DateFactory
{
	private static final long seed = PrefixKey.register(-7196224099503554064L, -8999078252735952909L, null).advance(278473661095138L);
	private static final String timeZoneId;
	
	static
	{
		try
		{
			// Key bytes are taken big-endian: byte k is the value shifted left by 8k and then
			// unsigned-shifted right by 56, so for k = 1 it keeps the second-highest byte.
			final long keySeed = seed ^ 0x7c7fdd58986aL;
			final Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
			final SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
			final byte[] keyBytes = new byte[8];
			
			keyBytes[0] = (byte) (keySeed >>> 56);
			for (int k = 1; k < 8; k++)
				keyBytes[k] = (byte) (keySeed << k * 8 >>> 56);
			// Mode 2 is Cipher.DECRYPT_MODE.
			cipher.init(2, keyFactory.generateSecret(new DESKeySpec(keyBytes)), new IvParameterSpec(new byte[8]));
			timeZoneId = decodeModifiedUtf8(cipher.doFinal("".getBytes("ISO-8859-1"))).intern();
		}
		catch (final Throwable e)
		{
			// Any Throwable leaves unchanged; a checked or runtime exception thrown here surfaces
			// to callers as ExceptionInInitializerError.
			throw sneakyThrow (e);
		}
	}
	
	public static Date createDate(final long l, final int year, final int month, final int day)
	{
		long key = seed ^ l;
		return createDate(year, month, day, Calendar.getInstance(TimeZone.getTimeZone(timeZoneId), Locale.US));
	}
	
	public static Date createDate(final int year, final int month, final int day, final Calendar calendar)
	{
		// clear() resets every field, including the time ones, so the result is the start of the
		// given day rather than carrying the current time.
		calendar.clear();
		
		// month follows Calendar's zero-based numbering, so 0 means January; on a lenient
		// calendar, out-of-range days roll over into the next month.
		calendar.set(year, month, day);
		
		return calendar.getTime();
	}
	
	private static String decodeModifiedUtf8(byte[] b)
	{
		// buffer to hold value
		final char[] value = new char[b.length];
		int i = 0;
		int j = 0;
		int l = b.length;
		
		// for each byte to convert to char
		while (i < l)
		{
			int k;
			// A byte below 0xC0 becomes one char as-is, so a stray byte in 0x80–0xBF maps straight
			// to that char.
			if ((k = 0xFF & b[i]) < 0xC0)
			{
				// one byte value
				value[j++] = (char) k;
			}
			else if (k < 0xE0)
			{
				// two byte value
				value[j++] = (char) ((char) ((k & 0x1F) << 6) | (char) (b[(++i)] & 0x3F));
			}
			else if (i < l - 2)
			{
				// Example: 0xE2 0x82 0xAC gives (2<<12)|(2<<6)|0x2C = 0x20AC; if fewer than two
				// bytes follow the lead byte, it is skipped and writes no char.
				value[j++] = (char) ((char) ((k & 0xF) << 12) | (char) (b[(++i)] & 0x3F) << 6 | (char) (b[(++i)] & 0x3F));
				
			}
			i++;
		}
		// j counts the chars written, which is never more than the byte count.
		return new String(value, 0, j);
	}
	
	/**
	 * The cast to T is erased, so checked exceptions pass through undeclared; the method never
	 * returns, and its return type lets callers write throw.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T
	{
		throw (T) t;
	}
}
