/*
 * Sets up the OCR plug-in by hand, then reads back what it registered: the preinstalled profile's
 * name, filter list, normalization level and replacement count, and then the normalization select
 * box of the settings page. A new level can be saved into that box first. If the profile's filter
 * list holds the OCR extension, it runs the filter on up to two scans, each taken as page 0 of
 * document A or B, and prints the recognized words and the first highlight text. Registration has
 * to come before every extension lookup, because each lookup takes entry 0 of a list.
 */
import com.inet.config.structure.model.ConfigProperty;
import com.inet.config.structure.model.LocalizedKey;
import com.inet.config.structure.model.SelectConfigProperty;
import com.inet.config.structure.provider.ConfigStructureProvider;
import com.inet.config.structure.provider.ConfigStructureSettings;
import com.inet.pdfc.config.DefaultProfile;
import com.inet.pdfc.config.PDFCProperty;
import com.inet.pdfc.filter.ocr.OCRFilter;
import com.inet.pdfc.filter.ocr.OCRPlugin;
import com.inet.pdfc.generator.comparator.ReplacementProvider;
import com.inet.pdfc.generator.filter.ISortFilter;
import com.inet.pdfc.generator.filter.ISortFilterFactory;
import com.inet.pdfc.model.DrawableElement;
import com.inet.pdfc.model.ElementType;
import com.inet.pdfc.ocr.OcrFactory;
import com.inet.pdfc.plugin.configurations.PreInstalledProfile;
import com.inet.pdfc.plugin.persistence.ProfilePersistence;
import com.inet.pdfc.plugin.persistence.ProfilePersistenceManager;
import com.inet.pdfc.thread.PdfcSession;
import com.inet.pdfc.util.EnumParser;
import com.inet.plugin.DynamicExtensionManager;
import com.inet.plugin.HelpProviderContainer;
import com.inet.plugin.ServerPluginManager;

import java.awt.Dimension;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.imageio.ImageIO;

/**
 * Does the host program's part for the OCR filter plug-in: loads it, prints its preinstalled profile and the
 * settings select box for it, and runs the OCR filter on scans.
 */
public class OcrExample
{
    /**
     * @param args [--level N] to save a normalization level on the settings page (-1 for off), then up to two PNG
     *            scans taken as 300 dpi: the first is page 1 of document A, the second page 1 of document B
     * @throws IOException if a scan can not be read
     */
    public static void main( String[] args ) throws IOException
    {
        // The plug-in checks these loaded flags. With "pdfcserver" unset, registerExtension adds
        // no settings provider, and the ConfigStructureProvider lookup below would find an empty
        // list.
        ServerPluginManager pluginManager = ServerPluginManager.getInstance();
        for( String id : new String[]{ "pdfc", "ocr.tesseract", "pdfcserver", "help" } )
        {
            pluginManager.setPluginLoaded( id, true );
        }
        // Registered before init because init registers the preinstalled profile only when an
        // OcrFactory is present. Without it, get(0) on the ProfilePersistence list fails.
        pluginManager.register( OcrFactory.class, new OcrFactory() );
        // Gives a save from the settings page a persistence manager to write the profile through.
        pluginManager.register( ProfilePersistenceManager.class, new ProfilePersistenceManager() );
        OCRPlugin plugin = new OCRPlugin();
        plugin.registerHelp( new HelpProviderContainer() );
        plugin.registerExtension( pluginManager );
        plugin.init( pluginManager );

        DynamicExtensionManager extensions = DynamicExtensionManager.getInstance();
        // The cast holds only while entry 0 is the profile that init registered, since the list is
        // not filtered by type.
        PreInstalledProfile persistence = (PreInstalledProfile)extensions.get( ProfilePersistence.class ).get( 0 );
        DefaultProfile profile = persistence.getProfile();
        System.out.println( "Profile: " + persistence.getName( Locale.ENGLISH ) );
        System.out.println( "Filters: " + profile.getString( PDFCProperty.FILTERS ) );
        System.out.println( "Normalization level: " + profile.getString( OCRFilter.NORMALIZATION_LEVEL ) );
        // Counts the normalization replacements for this profile. They depend on its level and on
        // OCR being in its filter list.
        System.out.println( "Replacements: " + extensions.get( ReplacementProvider.class ).get( 0 ).getReplacements( profile ).size() );

        List<String> scans = new ArrayList<>( Arrays.asList( args ) );
        ConfigStructureProvider settingsPage = extensions.get( ConfigStructureProvider.class ).get( 0 );
        ConfigStructureSettings settings = new ConfigStructureSettings( Locale.ENGLISH, persistence );
        // An optional "--level" must be followed by its value. Both are cut from the list so that
        // only scan paths stay, e.g. [--level, 3, a.png] leaves [a.png].
        int level = scans.indexOf( "--level" );
        if( level >= 0 )
        {
            // Uses the same save path as the settings form: "-1" takes OCR out of the filter list
            // and keeps the stored level, and any other value puts OCR in and stores that level.
            settingsPage.save( OCRFilter.NORMALIZATION_LEVEL_KEY.getKey(), scans.get( level + 1 ), settings );
            scans.subList( level, level + 2 ).clear();
        }
        Set<ConfigProperty> properties = new HashSet<>();
        settingsPage.addPropertiesTo( properties, "propertygroup.pdfccompareconfig.filteroptimizing", true, settings );
        // For this group key the provider adds exactly one property, the select box, so the first
        // element is that box.
        SelectConfigProperty selectBox = (SelectConfigProperty)properties.iterator().next();
        System.out.println( selectBox.getLabel() + " (* current):" );
        for( LocalizedKey choice : selectBox.getValues() )
        {
            // The entry whose key equals the box's value gets a star. That value is "-1" whenever
            // OCR is not in the filter list, whatever level the profile stores.
            System.out.println( (choice.getKey().equals( selectBox.getValue() ) ? " * " : "   ") + choice.getKey() + " " + choice.getText() );
        }

        // The profile itself decides whether any scan is filtered, not the select box.
        if( !EnumParser.isInList( OCRPlugin.EXTENSION_NAME, profile.getString( PDFCProperty.FILTERS ) ) )
        {
            System.out.println( "OCR is off in the profile: the scans are not filtered." );
            return;
        }
        ISortFilter filter = extensions.get( ISortFilterFactory.class ).get( 0 ).create( profile );
        // Pixels per point for a 300 dpi scan, since a point is 1/72 inch: about 4.167.
        double scale = 300 / 72.0;
        // At most two scans are read, and with no paths the loop does nothing.
        for( int i = 0; i < Math.min( 2, scans.size() ); i++ )
        {
            boolean first = i == 0;
            // ImageIO.read returns null when no installed reader accepts the file, and that case
            // becomes an IOException here.
            BufferedImage scan = ImageIO.read( new File( scans.get( i ) ) );
            if( scan == null )
            {
                throw new IOException( "Not an image: " + scans.get( i ) );
            }
            // The page element below carries no pixel data. So the scan goes into the session
            // store under the same document flag and page index 0 that the filter receives,
            // together with the scale that maps its pixels to points.
            PdfcSession.getSession().getStoreMap().putPageImage( first, 0, scan, scale );
            // The page size in points, e.g. a 2550 x 3300 pixel scan gives 612 x 792.
            Dimension size = new Dimension( (int)Math.round( scan.getWidth() / scale ), (int)Math.round( scan.getHeight() / scale ) );
            List<DrawableElement> page = new ArrayList<>();
            // One image element covering the whole page stands for the scanned page, the same kind
            // of element the tests filter.
            page.add( new DrawableElement( ElementType.Image, new Rectangle2D.Double( 0, 0, size.width, size.height ), null ) );
            // analyze runs before sortOrFilterPage for the same page and document, the order the
            // tests use too.
            filter.analyze( 0, size, page, first );
            StringBuilder words = new StringBuilder();
            for( DrawableElement element : filter.sortOrFilterPage( 0, page, first, null ) )
            {
                if( element.getType() == ElementType.TextWord )
                {
                    words.append( ' ' ).append( element.getLabel() );
                }
            }
            System.out.println( (first ? "Document A, " : "Document B, ") + scans.get( i ) + ":" + words );
            // Prints the text of the first highlight in the first group for this document.
            System.out.println( "  " + (first ? filter.getHighlightProvider().getFirst() : filter.getHighlightProvider().getSecond()).get( 0 ).get( 0 ).getText() );
        }
    }
}
