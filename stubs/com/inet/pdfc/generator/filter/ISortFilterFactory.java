// Stand-in for the host program.
package com.inet.pdfc.generator.filter;

import com.inet.pdfc.config.IProfile;
import com.inet.pdfc.config.PDFCProperty;

/** Creates a filter of the comparison. */
public interface ISortFilterFactory
{
    /** @return the name of the filter */
    String getExtensionName();

    /** @return the properties of the filter */
    PDFCProperty<?>[] getProperties();

    /** @return a new filter, set to the profile */
    ISortFilter create( IProfile profile );
}
