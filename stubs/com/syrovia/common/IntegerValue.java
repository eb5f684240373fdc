// Small replacement of the printer vendor's SDK (com.syrovia.common.IntegerValue): a boxed int.
package com.syrovia.common;

public class IntegerValue {

    public final int value;

    public IntegerValue(int value) {
        this.value = value;
    }
}
