// Stand-in for the host program.
package com.inet.plugin;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Describes a plug-in to the host. */
@Retention( RetentionPolicy.RUNTIME )
public @interface PluginInfo
{
    /** @return the id */
    String id();

    /** @return the ids of the plug-ins it needs, split by ; */
    String dependencies();

    /** @return the ids of the plug-ins it uses when they are loaded, split by ; */
    String optionalDependencies();

    /** @return the groups, split by ; */
    String group();

    /** @return the version */
    String version();

    /** @return the resource path of the icon */
    String icon();
}
