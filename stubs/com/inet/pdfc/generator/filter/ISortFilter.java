// Stand-in for the host program, not its code.
package com.inet.pdfc.generator.filter;

import com.inet.pdfc.config.IProfile;
import com.inet.pdfc.generator.analysis.FeatureKey;
import com.inet.pdfc.generator.message.HighlightData;
import com.inet.pdfc.generator.model.CompareDiffGroup;
import com.inet.pdfc.model.DrawableElement;

import java.awt.Dimension;
import java.util.List;

/**
 * A filter that sorts or changes the elements of the compared pages.
 */
public interface ISortFilter
{
    /** @return this filter */
    ISortFilter setProfile( IProfile profile );

    /** @param profile the profile of the comparison */
    void reInit( IProfile profile );

    /**
     * @param pages the page count
     * @param first true for the first document
     */
    void setTotalPages( int pages, boolean first );

    /**
     * @param page0 the 0 based page
     * @param pageSize the page size in points
     * @param page the elements of the page
     * @param first true for the first document
     */
    void analyze( int page0, Dimension pageSize, List<DrawableElement> page, boolean first );

    /** @return the sorted or filtered elements */
    List<DrawableElement> sortOrFilterPage( int page0, List<DrawableElement> page, boolean first, List<CompareDiffGroup> changeList );

    /** @return the highlights of the filter */
    HighlightData getHighlightProvider();

    /** @return how many pages the filter looks ahead */
    int getLookAheadWindowSize();

    /** @param offset the offset between the pages of the documents */
    void setCurrentSyncOffset( int offset );

    /** @return the name of the filter */
    String getExtensionName();

    /** @return the features of the pre-analysis that the filter takes */
    List<FeatureKey> getAcceptedPreAnalyzeFeatures();
}
