// Small replacement of the printer vendor's SDK (com.syrovia.common.Rotation): quarter turns.
package com.syrovia.common;

public enum Rotation {
    Rotation0, Rotation90, Rotation180, Rotation270;

    public int degrees() {
        return ordinal() * 90;
    }
}
