package com.intellij.ide.chain;

/**
 * A link of a key chain: it derives a value from its key, passes the input on to the links
 * appended behind it, and orders itself against another link.
 */
public interface KeyNode {
  long advance(long x);

  void append(KeyNode node);

  boolean precedes(KeyNode node);
}
