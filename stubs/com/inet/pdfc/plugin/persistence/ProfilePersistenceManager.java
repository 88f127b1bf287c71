// Stand-in for the host program.
package com.inet.pdfc.plugin.persistence;

import com.inet.id.GUID;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stores the profiles. This stand-in keeps what was saved, for whom, in memory. */
public class ProfilePersistenceManager
{
    private final Map<GUID, List<ProfilePersistence>> saved = new HashMap<>();

    /**
     * @param profile the profile
     * @param user the user who saves it
     */
    public void save( ProfilePersistence profile, GUID user ) throws IOException
    {
        saved.computeIfAbsent( user, key -> new ArrayList<>() ).add( profile );
    }

    /** @return the profiles that the user saved, in order */
    public List<ProfilePersistence> getSaved( GUID user )
    {
        return saved.getOrDefault( user, new ArrayList<>() );
    }
}
