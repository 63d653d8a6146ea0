// Stands in for the com.necer month calendar library's DateChangeBehavior.
package com.necer.enumeration;

public enum DateChangeBehavior {
    INITIALIZE, CLICK, API
}
