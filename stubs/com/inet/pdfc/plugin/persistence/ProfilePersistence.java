// Stand-in for the host program.
package com.inet.pdfc.plugin.persistence;

import com.inet.pdfc.config.DefaultProfile;

/** A stored profile. */
public class ProfilePersistence
{
    private final DefaultProfile profile = new DefaultProfile();

    /** @return the profile */
    public DefaultProfile getProfile()
    {
        return profile;
    }
}
