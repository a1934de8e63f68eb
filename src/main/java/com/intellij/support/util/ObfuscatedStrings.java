/*
 * Holds nine DES-encrypted strings and returns their plaintext by index. Class load derives a DES
 * key from the seed, then runs two loops that each split a packed literal into length-prefixed
 * chunks, decrypt each chunk and store it in strings in order. lookup maps indices 0–7 to a fixed
 * id and mask and XORs in the seed and the caller's key. decryptCached uses that value both to
 * pick a slot and to build a second DES key, decrypts the slot once, and keeps the result in
 * cache. Any other index throws IllegalArgumentException, whose message is another table entry
 * followed by the index.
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

public class ObfuscatedStrings
{
  /**
   * Shared by the load-time key and by every lookup key, so both depend on the same registered
   * value.
   */
  private static final long seed;
  /**
   * Maps a thread id to that thread's Cipher, key factory and IV, so each thread keeps its own
   * stateful Cipher.
   */
  private static final Map cipherState;
  private static final String[] strings;
  /**
   * Decrypted values by slot; null means the slot has not been decrypted yet.
   */
  private static final String[] cache;

  static {
    cipherState = new HashMap(13);
    seed = PrefixKey.register (5961368363168004290L, -4504151275696191906L, null ).advance(174712998215776L );
    try
    {
      final long keySeed = seed ^ 0x183e372c7a18L;

      final Cipher cipher = Cipher.getInstance ("DES/CBC/PKCS5Padding");
      final SecretKeyFactory keyFactory = SecretKeyFactory.getInstance ("DES");

      final byte[] keyBytes = new byte[8];

      keyBytes[0] = (byte) (keySeed >>> 56);
      for (int k = 1; k < 8; k++)
        keyBytes[k] = (byte) (keySeed << k * 8 >>> 56);
      cipher.init(2, keyFactory.generateSecret (new DESKeySpec(keyBytes )), new IvParameterSpec(new byte[8]));
      // Nine slots; fIdx is not reset between the two loops, so the second table continues where
      // the first stopped.
      strings = new String[9];
      // each encrypted chunk is followed by a char giving the length of the next chunk;
      // both tables fill the same array one after the other
      int fIdx = 0;
      {
        String s = "";
        int l = "".length();

        char c = ' ';
        // i starts at -1 so the increment at the loop top lands on the first char of a chunk;
        // after i += c, i points at the char holding the next chunk's length. For a first chunk of
        // 8, chars 0–7 are decrypted, char 8 gives the next length, and the next pass starts at 9.
        int i = -1;

        while (true)
        {
          i++;
          // ISO-8859-1 turns each char 0–255 into exactly one byte, restoring the raw ciphertext.
          strings[fIdx++] = ObfuscatedStrings.decodeModifiedUtf8(cipher.doFinal (s.substring(i, i + c).getBytes ("ISO-8859-1"))).intern();
          if ((i += c) >= l)
            break;
          c = s.charAt(i);
        }
      }
      {
        String s = "";
        int l = "".length();

        // The second table's first chunk is 24 chars long.
        char c = '\030';
        int i = -1;

        while (true)
        {
          i++;
          strings[fIdx++] = ObfuscatedStrings.decodeModifiedUtf8(cipher.doFinal (s.substring(i, i + c).getBytes ("ISO-8859-1"))).intern();
          if ((i += c) >= l)
            break;
          c = s.charAt(i);
        }
      }
      cache = new String[9];
    }
    catch (Throwable l) { throw sneakyThrow(l); }
  }

  public static String lookup(int index, long key)
  {
    // The caller's key is mixed with the seed; a different key yields a different slot and DES key
    // in decryptCached.
    long l = seed ^ key;
    try
    {
      switch (index)
      {
      case 0:
        return decryptCached(3818, 0x61a2a4d20de9dd2dL ^ l);
      case 1:
        return decryptCached(19223, 0x3d0ebb836ca218d3L ^ l);
      case 2:
        return decryptCached(17163, 0x5904f4c57b1810c8L ^ l);
      case 3:
        return decryptCached(24803, 0x53e852a95db1b325L ^ l);
      case 4:
        return decryptCached(23049, 0x76230a1b867989cbL ^ l);
      case 5:
        return decryptCached(27759, 0x4d7e653b51093faaL ^ l);
      case 6:
        return decryptCached(26670, 0x211cd64ea58bbbefL ^ l);
      case 7:
        return decryptCached(31655, 0x4bcf89be54ee2867L ^ l);
      }
      // Reached for any index outside 0–7.
      throw new IllegalArgumentException(decryptCached(13468, 0x571257e24bfae753L ^ l) + index);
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
      }
      else if (i < k - 2) {
        chars[(j++)] = (char)((char)((char)(m & 0xF) << '\f') | (char)(bytes[(++i)] & 0x3F) << '\006' | (char)(bytes[(++i)] & 0x3F));
      }
    }

    return new String(chars, 0, j);
  }

  private static String decryptCached(int id, long key)
  {
    try
    {
      // The slot is the low 15 bits of key XORed with id and 0x7F92 and must land in 0–8. Example:
      // for id 3818, low bits of 0x7178 give 3818 ^ 0x7178 ^ 0x7F92 = 0.
      int i = id ^ (int)(key & 0x7FFF) ^ 0x7F92;
      if (cache[i] == null)
      {
        Object[] state;
        try
        {
          // Cipher objects hold state between init and doFinal, so each thread uses its own set.
          Long threadId = Long.valueOf(Thread.currentThread().getId());
          state = (Object[])cipherState.get(threadId);
          if (state == null) {
            cipherState.put(threadId, state = new Object[] { Cipher.getInstance("DES/CBC/PKCS5Padding"), SecretKeyFactory.getInstance("DES"), new IvParameterSpec(new byte[8]) });
          }

        }
        catch (Exception e)
        {
          // Raised only when the algorithms cannot be obtained, wrapping the cause.
          throw new RuntimeException("com/intellij/R/o/l", e);
        }

        // The 64-bit key is spread highest byte first into the 8 bytes DESKeySpec reads.
        byte[] buffer = new byte[8];
        buffer[0] = ((byte)(int)(key >>> 56));
        for (int j = 1; j < 8; j++)
          buffer[j] = ((byte)(int)(key << j * 8 >>> 56));
        DESKeySpec keySpec = new DESKeySpec(buffer);
        SecretKey secretKey = ((SecretKeyFactory)state[1]).generateSecret(keySpec);
        ((Cipher)state[0]).init(2, secretKey, (IvParameterSpec)state[2]);

        // Converts the stored string back to ciphertext bytes, one byte per char.
        buffer = strings[i].getBytes("ISO-8859-1");
        cache[i] = decodeModifiedUtf8(((Cipher)state[0]).doFinal(buffer));
      }
      return cache[i];
    }
    catch (Throwable t) { throw sneakyThrow(t); }
  }

  /**
   * Erasure lets this rethrow any Throwable unchecked; callers write throw sneakyThrow(t) so the
   * compiler sees an exit.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T
  {
    throw (T) t;
  }

}
