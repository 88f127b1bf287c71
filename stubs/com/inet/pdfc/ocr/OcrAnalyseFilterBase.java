// Stand-in for the host program.
package com.inet.pdfc.ocr;

import com.inet.pdfc.config.IProfile;
import com.inet.pdfc.generator.analysis.FeatureKey;
import com.inet.pdfc.generator.filter.ISortFilter;
import com.inet.plugin.DynamicExtensionManager;

import java.util.Collections;
import java.util.List;

/**
 * The base of the filters that run OCR, with the engine of the registered {@link OcrFactory}.
 */
public abstract class OcrAnalyseFilterBase implements ISortFilter
{
    private OcrUsage ocrUsage;

    @Override
    public ISortFilter setProfile( IProfile profile )
    {
        List<OcrFactory> factories = DynamicExtensionManager.getInstance().get( OcrFactory.class );
        ocrUsage = factories.isEmpty() ? null : factories.get( 0 ).create();
        return this;
    }

    /** @return true if there is an OCR engine */
    public boolean isActive()
    {
        return ocrUsage != null;
    }

    /** @return the OCR engine, or null */
    public OcrUsage getOcrUsage()
    {
        return ocrUsage;
    }

    @Override
    public List<FeatureKey> getAcceptedPreAnalyzeFeatures()
    {
        return Collections.emptyList();
    }
}
