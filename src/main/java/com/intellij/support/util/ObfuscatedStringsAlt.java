/*
 * Holds ten DES-encrypted strings and returns their plaintext by index. The static block builds a
 * DES key from the seed and decrypts two packed literals; each literal is a series of chunks, each
 * preceded by a char giving its length, and the chunks fill strings in order. lookup accepts
 * indices 1 and 4–11 and pairs each with a fixed id and mask XORed with the seed and the caller's
 * key. decryptCached reduces that to a slot and a per-slot DES key, decrypts on first use and
 * keeps the plaintext in cache. Other indices, including 2 and 3, get an IllegalArgumentException
 * built from another entry and the index.
 */
package com.intellij.support.util;

import com.intellij.ide.chain.PrefixKey;

import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class ObfuscatedStringsAlt
{

  /**
   * Combined into both the class-load key and every lookup key.
   */
  private static final long seed;
  /**
   * Per-thread Cipher, SecretKeyFactory and IV, keyed by thread id.
   */
  private static final Map cipherState;
  private static final String[] strings;
  /**
   * Lazily filled plaintexts; a null slot is decrypted on its first request.
   */
  private static final String[] cache;

  static
  {
    cipherState = new HashMap(13);
    seed = PrefixKey.register (-7115221887238970591L, -5734989304847713823L, null ).advance(236055551900098L );
    try
    {
      final long keySeed = seed ^ 0x442c91aa7912L;

      final Cipher cipher = Cipher.getInstance ("DES/CBC/PKCS5Padding");
      final SecretKeyFactory keyFactory = SecretKeyFactory.getInstance ("DES");

      final byte[] keyBytes = new byte[8];

      keyBytes[0] = (byte) (keySeed >>> 56);
      for (int k = 1; k < 8; k++)
        keyBytes[k] = (byte) (keySeed << k * 8 >>> 56);
      cipher.init(2, keyFactory.generateSecret (new DESKeySpec(keyBytes )), new IvParameterSpec(new byte[8]));
      // Ten slots shared by both tables, written in order through fIdx.
      strings = new String[10];
      // each encrypted chunk is followed by a char giving the length of the next chunk;
      // both tables fill the same array one after the other
      int fIdx = 0;
      {
        String s = "";
        int l = "".length();

        char c = '\020';
        // Starting at -1 means the first i++ points at chunk data; each later i++ steps past the
        // length char just read.
        int i = -1;

        while (true)
        {
          i++;
          // Each decrypted chunk is decoded and interned into the next slot.
          strings[fIdx++] = ObfuscatedStringsAlt.decodeModifiedUtf8(cipher.doFinal (s.substring(i, i + c).getBytes ("ISO-8859-1"))).intern();
          // After i += c, i sits on the next length char, or at or past the end, which stops the
          // loop.
          if ((i += c) >= l)
            break;
          c = s.charAt(i);
        }
      }
      {
        String s = "";
        int l = "".length();

        // The second table also opens with a 16-char chunk.
        char c = '\020';
        int i = -1;

        while (true)
        {
          i++;
          strings[fIdx++] = ObfuscatedStringsAlt.decodeModifiedUtf8(cipher.doFinal (s.substring(i, i + c).getBytes ("ISO-8859-1"))).intern();
          if ((i += c) >= l)
            break;
          c = s.charAt(i);
        }
      }
      // Same size as strings, so every slot index valid for one is valid for the other.
      cache = new String[10];
    }
    catch (Throwable l) { throw sneakyThrow(l); }
  }

  public static String lookup(int index, long key)
  {
    // The seed is mixed into every case, so the same caller key resolves differently if the
    // registered value changes.
    long l = seed ^ key;
    try
    {
      switch (index)
      {
      case 1:
        return decryptCached(25467, 0x15625fea902f482cL ^ l);
      case 10:
        return decryptCached(3295, 0x61dd103b3fa9278fL ^ l);
      case 5:
        return decryptCached(26147, 0x65c9c6bb69fbcd76L ^ l);
      case 11:
        return decryptCached(2110, 0x2f98f953283c2361L ^ l);
      case 9:
        return decryptCached(10921, 0x4e7fcb3550b01f8L ^ l);
      case 6:
        return decryptCached(24123, 0x5c9f42b31667756fL ^ l);
      case 4:
        return decryptCached(26725, 0x7197815abbd6c333L ^ l);
      case 7:
        return decryptCached(13690, 0x1b508b9752ce9e29L ^ l);
      case 8:
        return decryptCached(23226, 0x51fc1de322b071e8L ^ l);
      case 2:
      // Cases 2 and 3 have no return and fall through to the exception below, as do indices 0 and
      // above 11.
      case 3:
      }
      throw new IllegalArgumentException(decryptCached(4416, 0x49bf029ca6413a1eL ^ l) + index);
    }
    catch (IllegalArgumentException e)
    {
      throw e;
    }
  }

  private static String decodeModifiedUtf8(byte[] bytes) {
    int j = 0;
    int k = bytes.length;
    char[] chars = new char[k];

    for (int i = 0; i < k; i++) {
      int m;
      if ((m = 0xFF & bytes[i]) < 192) {
        chars[(j++)] = (char)m;
      } else if (m < 224) {
        chars[(j++)] = (char)((char)((char)(m & 0x1F) << '\006') | (char)(bytes[(++i)] & 0x3F));
        
      } else if (i < k - 2) {
        chars[(j++)] = (char)((char)((char)(m & 0xF) << '\f') | (char)(bytes[(++i)] & 0x3F) << '\006' | (char)(bytes[(++i)] & 0x3F));
      }
    }

    return new String(chars, 0, j);
  }

  private static String decryptCached(int id, long key)
  {
    try
    {
      // The slot is id XOR the key's low 15 bits XOR 0x1921 and must land in 0–9. Example: id
      // 25467 (0x637B) with low bits 0x7A5A gives slot 0.
      int i = id ^ (int)(key & 0x7FFF) ^ 0x1921;
      if (cache[i] == null)
      {
        Object[] state;
        try
        {
          Long threadId = Long.valueOf(Thread.currentThread().getId());
          // A thread with no entry gets a new set created and stored.
          state = (Object[])cipherState.get(threadId);
          if (state == null) {
            cipherState.put(threadId, state = new Object[] { Cipher.getInstance("DES/CBC/PKCS5Padding"), SecretKeyFactory.getInstance("DES"), new IvParameterSpec(new byte[8]) });
          }

        }
        catch (Exception e)
        {
          throw new RuntimeException("com/intellij/R/o/o", e);
        }

        // DES reads 8 key bytes; they come from the whole 64-bit value, highest byte first.
        byte[] buffer = new byte[8];
        buffer[0] = ((byte)(int)(key >>> 56));
        for (int j = 1; j < 8; j++)
          buffer[j] = ((byte)(int)(key << j * 8 >>> 56));
        DESKeySpec keySpec = new DESKeySpec(buffer);
        SecretKey secretKey = ((SecretKeyFactory)state[1]).generateSecret(keySpec);
        ((Cipher)state[0]).init(2, secretKey, (IvParameterSpec)state[2]);

        // ISO-8859-1 maps each stored char back to one ciphertext byte.
        buffer = strings[i].getBytes("ISO-8859-1");
        // Only a successful doFinal writes the slot, so a failed decryption leaves it null and
        // rethrows.
        cache[i] = decodeModifiedUtf8(((Cipher)state[0]).doFinal(buffer));
      }
      return cache[i];
    }
    catch (Throwable t) { throw sneakyThrow(t); }
  }

  /**
   * Rethrows t unchanged without declaring it; the RuntimeException return type exists only so
   * callers can write throw.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T
  {
    throw (T) t;
  }

}
