// Stand-in for the host program.
package com.inet.pdfc.config;

/** What a comparison compares. */
public enum CompareType
{
    TEXT
}
