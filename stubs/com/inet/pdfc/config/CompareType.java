// Stand-in for the host program, not its code.
package com.inet.pdfc.config;

/**
 * What a comparison compares.
 */
public enum CompareType
{
    TEXT
}
