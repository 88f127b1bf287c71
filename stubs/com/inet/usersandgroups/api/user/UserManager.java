// Stand-in for the host program.
package com.inet.usersandgroups.api.user;

import com.inet.id.GUID;

/** The users of the host. This stand-in knows one user, who is always signed in. */
public class UserManager
{
    private static final UserManager INSTANCE = new UserManager();

    /** @return the user manager */
    public static UserManager getInstance()
    {
        return INSTANCE;
    }

    /** @return the id of the current user */
    public GUID getCurrentUserAccountID()
    {
        return GUID.valueOf( "user" );
    }
}
