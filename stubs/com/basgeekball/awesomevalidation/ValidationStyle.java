package com.basgeekball.awesomevalidation;

/** Stand-in for com.basgeekball.awesomevalidation.ValidationStyle (AwesomeValidation 4.3, not served). */
public enum ValidationStyle {
    BASIC, COLORATION, UNDERLABEL, TEXT_INPUT_LAYOUT
}
