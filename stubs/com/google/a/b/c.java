// Stand-in for Guava's immutable list as the billing library ships it: a one-element list.
package com.google.a.b;

import java.util.ArrayList;

public class c<E> extends ArrayList<E> {
    public static <E> c<E> a(E element) {
        c<E> list = new c<>();
        list.add(element);
        return list;
    }
}
