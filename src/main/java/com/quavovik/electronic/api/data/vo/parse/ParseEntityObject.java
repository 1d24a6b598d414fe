package com.quavovik.electronic.api.data.vo.parse;

/**
 * A sample carrying three values; for steps: step count, distance and kcal. Its value is attr3.
 */
public class ParseEntityObject extends ParseEntity {
    public final float attr1;
    public final float attr2;
    public final float attr3;

    public ParseEntityObject(long time, float attr1, float attr2, float attr3) {
        super(time, attr3);
        this.attr1 = attr1;
        this.attr2 = attr2;
        this.attr3 = attr3;
    }
}
