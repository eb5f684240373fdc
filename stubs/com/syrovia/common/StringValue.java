// Small replacement of the printer vendor's SDK (com.syrovia.common.StringValue): a boxed string.
package com.syrovia.common;

public class StringValue {

    public final String value;

    public StringValue(String value) {
        this.value = value;
    }
}
