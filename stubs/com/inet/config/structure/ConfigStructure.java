// Stand-in for the host program.
package com.inet.config.structure;

/** The settings page. */
public class ConfigStructure
{
    /** What a save did. */
    public enum SaveState
    {
        SAVE, NOTHING_SAVED
    }
}
