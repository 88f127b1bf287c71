// Stand-in for the host program.
package com.inet.permissions;

/** A permission of the host. */
public class Permission
{
}
