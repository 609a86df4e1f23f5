package com.intellij.ide.codec;

/**
 * Stand-in for the string tables' key class, which is outside code that is not here. It derives
 * no real key: the hidden tables stay hidden, and every key it hands out is 0.
 */
public class SortedKeyNode {

    public static SortedKeyNode bind(final long high, final long low, final Object owner) {
        return new SortedKeyNode();
    }

    public long nextKey(final long salt) {
        return 0L;
    }
}
