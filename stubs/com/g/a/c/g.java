// Stand-in for the fuzzy key comparator of UIL's MemoryCacheUtils.createFuzzyKeyComparator().
package com.g.a.c;

import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

import java.util.Comparator;

public class g implements Comparator<String> {
    private final Comparator<String> comparator = MemoryCacheUtils.createFuzzyKeyComparator();

    public int compare(String key1, String key2) {
        return comparator.compare(key1, key2);
    }
}
