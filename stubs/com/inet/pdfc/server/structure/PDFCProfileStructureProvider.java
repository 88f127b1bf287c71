// Stand-in for the host program.
package com.inet.pdfc.server.structure;

import com.inet.config.structure.provider.ConfigStructureSettings;
import com.inet.pdfc.plugin.persistence.ProfilePersistence;

/** The profile part of the settings page. */
public class PDFCProfileStructureProvider
{
    /** @return the profile that the settings page edits, or null */
    public static ProfilePersistence getConfigurationPersistence( ConfigStructureSettings settings )
    {
        return settings.getProfile();
    }
}
