package com.intellij.ide.chain;

/**
 * The one shared table state of the key chain: its initialisation hands PrefixKey its shift
 * table, and it keeps the loaded instances sorted before keys are resolved.
 */
final class ByteTables {
  private static final ByteTables instance = new ByteTables();
  private static boolean enabled;

  private boolean sorted;

  static {
    PrefixKey.initShifts(instance);
  }

  private ByteTables() {
  }

  static void setEnabled(boolean enabled) {
    ByteTables.enabled = enabled;
  }

  // Loaded instances must be sorted again under a new table before a key is resolved.
  static KeyNode resolve(KeyNode key, KeyNode tag) {
    if (!instance.sorted) {
      PrefixKey.reload(instance);
    }
    if (enabled) {
      key.append(tag);
    }
    return key;
  }

  void reset() {
    sorted = false;
  }

  void release() {
    sorted = true;
  }
}
