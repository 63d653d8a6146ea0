// Stands in for the com.necer month calendar library's CheckModel.
package com.necer.enumeration;

public enum CheckModel {
    SINGLE_DEFAULT_CHECKED
}
