// Small replacement of the printer vendor's SDK (com.syrovia.common.ValuedEnum): an enum with its own numbers.
package com.syrovia.common;

public interface ValuedEnum {

    int getValue();
}
