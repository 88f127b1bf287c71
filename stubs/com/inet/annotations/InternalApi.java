// Stand-in for the host program.
package com.inet.annotations;

/** Marks a type as internal API of the host. */
public @interface InternalApi
{
}
