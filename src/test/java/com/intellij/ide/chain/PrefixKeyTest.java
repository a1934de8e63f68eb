/*
 * Checks PrefixKey.register through the KeyNode interface. The same key and tag give equal nodes
 * with equal hash codes and the same non-zero value for one input, and a different key gives a
 * different value. Calling advance twice with one input gives two different values. precedes is
 * reflexive and orders two nodes of different keys in one direction only.
 */
package com.intellij.ide.chain;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class PrefixKeyTest {
  private static final long KEY = -7196224099503554064L;
  private static final long TAG = -8999078252735952909L;
  private static final long OTHER_KEY = 5961368363168004290L;

  @Test
  void registeredKeyGivesTheSameNonZeroSeedEachTime() {
    long seed = PrefixKey.register(KEY, TAG, null).advance(278473661095138L);

    assertNotEquals(0L, seed);
    // A second register call with the same key and tag must reproduce the value, so the value
    // depends on its arguments and not on earlier registrations.
    assertEquals(seed, PrefixKey.register(KEY, TAG, null).advance(278473661095138L));
    assertNotEquals(seed, PrefixKey.register(OTHER_KEY, TAG, null).advance(278473661095138L));
  }

  @Test
  void advancingMovesTheKeyOn() {
    KeyNode key = PrefixKey.register(OTHER_KEY, TAG, null);
    long first = key.advance(174712998215776L);

    // advance changes the node's own state, so repeating the same input must give a different
    // value.
    assertNotEquals(first, key.advance(174712998215776L));
  }

  @Test
  void keysOfOnePivotAreEqualAndOrderedAgainstOthers() {
    KeyNode key = PrefixKey.register(KEY, TAG, null);
    KeyNode same = PrefixKey.register(KEY, TAG, null);
    KeyNode other = PrefixKey.register(OTHER_KEY, TAG, null);

    assertEquals(key, same);
    assertEquals(key.hashCode(), same.hashCode());
    assertNotEquals(key, other);
    assertTrue(key.precedes(key));
    // Exactly one of the two directions must hold for nodes registered under different keys.
    assertTrue(key.precedes(other) != other.precedes(key));
  }
}
