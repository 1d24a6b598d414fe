package com.quavovik.electronic;

/**
* DataBinding integer constants
*/
public class BR {
    /**
     * _all is id 0, the only id DataBinderMapperImpl turns back into a name.
     */
    public static final int _all = 0;
}
