// Stand-in for the host program.
package com.inet.pdfc.generator.filter;

import com.inet.pdfc.config.IProfile;
import com.inet.pdfc.generator.analysis.FeatureKey;
import com.inet.pdfc.generator.message.HighlightData;
import com.inet.pdfc.generator.model.CompareDiffGroup;
import com.inet.pdfc.model.DrawableElement;

import java.awt.Dimension;
import java.util.List;

/** A filter that sorts or changes the elements of the compared pages. */
public interface ISortFilter
{
    /** Sets the profile of the comparison, and returns this filter. */
    ISortFilter setProfile( IProfile profile );

    /** Sets the profile again. */
    void reInit( IProfile profile );

    /** Sets the page count of a document. */
    void setTotalPages( int pages, boolean first );

    /** Sees a page of document A (first) or B before it is filtered; its size is in points. */
    void analyze( int page0, Dimension pageSize, List<DrawableElement> page, boolean first );

    /** Returns the elements of the 0 based page of document A (first) or B, sorted or filtered. */
    List<DrawableElement> sortOrFilterPage( int page0, List<DrawableElement> page, boolean first, List<CompareDiffGroup> changeList );

    /** @return the highlights of the filter */
    HighlightData getHighlightProvider();

    /** @return how many pages the filter looks ahead */
    int getLookAheadWindowSize();

    /** Sets the offset between the pages of the documents. */
    void setCurrentSyncOffset( int offset );

    /** @return the name of the filter */
    String getExtensionName();

    /** @return the features of the pre-analysis that the filter takes */
    List<FeatureKey> getAcceptedPreAnalyzeFeatures();
}
