// Stand-in for the host program.
package com.inet.pdfc.plugin.configurations;

/** Creates a profile that comes with a plug-in. */
public interface PreinstalledProfileFactory
{
    /** @return a new profile */
    PreInstalledProfile createProfile();
}
