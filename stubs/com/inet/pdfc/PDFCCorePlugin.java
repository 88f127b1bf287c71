// Stand-in for the host program.
package com.inet.pdfc;

import com.inet.pdfc.generator.analysis.FeatureKey;

/** The plug-in of the comparison core. */
public class PDFCCorePlugin
{
    /** The feature that detects the language of a document */
    public static final FeatureKey FEATURE_LANGUAGE_DETECTION = new FeatureKey();
}
