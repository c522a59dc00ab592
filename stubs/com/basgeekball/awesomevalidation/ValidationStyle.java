package com.basgeekball.awesomevalidation;

/** Stand-in for the validation library's styles: BASIC shows each error on its EditText. */
public enum ValidationStyle {
    /**
     * The library also has COLORATION, UNDERLABEL and TEXT_INPUT_LAYOUT.
     */
    BASIC
}
