package com.inet.pdfc.filter.ocr;

import com.inet.classloader.I18nMessages;
import com.inet.config.ConfigKey;
import com.inet.config.structure.provider.ConfigStructureProvider;
import com.inet.logging.LogManager;
import com.inet.logging.Logger;
import com.inet.pdfc.config.PDFCProperty;
import com.inet.pdfc.filter.ocr.structure.OCRConfigStructureProvider;
import com.inet.pdfc.generator.comparator.ReplacementProvider;
import com.inet.pdfc.generator.filter.ISortFilterFactory;
import com.inet.pdfc.generator.filter.SortFilterFactoryBase;
import com.inet.pdfc.ocr.OcrFactory;
import com.inet.pdfc.plugin.persistence.ProfilePersistence;
import com.inet.plugin.DynamicExtensionManager;
import com.inet.plugin.HelpProviderContainer;
import com.inet.plugin.PluginInfo;
import com.inet.plugin.ServerPlugin;
import com.inet.plugin.ServerPluginManager;
import com.inet.plugin.help.HelpProviderImpl;

/**
 * plugin class
 *
 */
@PluginInfo(id = "filter.ocr", //
    dependencies = "pdfc;ocr.tesseract",
    optionalDependencies = "pdfcserver;help;analysis.language", //
    group = "pdfc.filter;comparisons;pdfc.ocr", version = "24.4.338", //
    icon = "com/inet/pdfc/filter/ocr/structure/filter_scanopt_48.png" //
)
public class OCRPlugin implements ServerPlugin {

    /**
     * The logger
     */
    public static final Logger LOGGER = LogManager.getLogger("ComparisonFilter");

    /**
     * The name of the filter
     */
    public static final String EXTENSION_NAME = "OCR";

    /**
     * ConfigKey to set whether the OCR filter should be active.
     */
    public final static ConfigKey FILTER_KEY = new ConfigKey( "pdfc.filter.OCR", Boolean.FALSE.toString(), Boolean.class );

    /**
     * The i18n messages of this package
     */
    public static final I18nMessages MSG = new I18nMessages( "com.inet.pdfc.filter.ocr.structure.i18n.LanguageResources", OCRPlugin.class );

    /**
     * @param helpProviderContainer the container to register the help with
     */
    public void registerHelp( HelpProviderContainer helpProviderContainer )
    {
        helpProviderContainer.add( new HelpProviderImpl( "comparison", 2570, //
            null ) {
        }, new String[0] );
    }

    /**
     * @param pluginManager the plugin manager
     */
    public void registerExtension( ServerPluginManager pluginManager )
    {
        // The filter factory exposes NORMALIZATION_LEVEL as the filter's configurable property.
        pluginManager.register( ISortFilterFactory.class,
            new SortFilterFactoryBase( EXTENSION_NAME, OCRFilter.class, new PDFCProperty<?>[]{ OCRFilter.NORMALIZATION_LEVEL } ) );
        pluginManager.register( ReplacementProvider.class, new NormalizationReplacements() );

        // pdfcserver is an optional dependency, so the configuration structure is registered only
        // when it is loaded.
        if( pluginManager.isPluginLoaded( "pdfcserver" ) )
        {
            pluginManager.register( ConfigStructureProvider.class, new OCRConfigStructureProvider() );
        }
    }

    /**
     * init the plugin
     *
     * @param pluginManager the plugin manager
     */
    public void init( ServerPluginManager pluginManager )
    {
        // The preinstalled OCR profile is offered only if at least one OcrFactory is registered.
        if( DynamicExtensionManager.getInstance().get( OcrFactory.class ).size() >= 1 )
        {
            DynamicExtensionManager.getInstance().register( ProfilePersistence.class, OcrPreinstalledProfile.create() );
        }
    }

    /**
     * {@inheritDoc}
     */
    public void reset()
    {
        // Nothing to do
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void restart()
    {
        // Nothing to do , the filter is registered as extension point on the plugin start
    }


}
