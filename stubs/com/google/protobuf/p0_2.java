// Stand-in for the read-only iterator (protobuf's, under its short name) that a Firestore query snapshot hands out;
// b is the iterator it reads from.
package com.google.protobuf;

import java.util.Iterator;

public class p0_2 implements Iterator {
    public final Iterator b;

    public p0_2(Iterator iterator) {
        this.b = iterator;
    }

    @Override
    public boolean hasNext() {
        return b.hasNext();
    }

    @Override
    public Object next() {
        return b.next();
    }
}
