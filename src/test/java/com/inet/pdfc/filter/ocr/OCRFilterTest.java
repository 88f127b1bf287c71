/*
 * Runs the OCR filter from the plug-in's factory on a page whose only content is an image of two
 * text lines drawn here. The tests check the returned words, their place and order, how words and
 * shapes already on the page are handled, lower-casing, and an unchanged page when recognition
 * fails. Before each test, setUp rebuilds the extension lists, the OCR languages, the profile's
 * filter list and the page images of both documents. Each test calls filter() first, because it
 * sets the filter field that highlight() reads.
 */
package com.inet.pdfc.filter.ocr;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.inet.pdfc.config.DefaultProfile;
import com.inet.pdfc.config.PDFCProperty;
import com.inet.pdfc.generator.continuous.structure.StructureElement;
import com.inet.pdfc.generator.filter.ISortFilter;
import com.inet.pdfc.generator.filter.ISortFilterFactory;
import com.inet.pdfc.generator.model.text.WordElement;
import com.inet.pdfc.model.DrawableElement;
import com.inet.pdfc.model.ElementType;
import com.inet.pdfc.model.ShapeElement;
import com.inet.pdfc.ocr.Language;
import com.inet.pdfc.ocr.LanguageManager;
import com.inet.pdfc.ocr.OcrFactory;
import com.inet.pdfc.thread.PdfcSession;
import com.inet.plugin.DynamicExtensionManager;
import com.inet.plugin.ServerPluginManager;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The OCR filter on pages whose image the test draws, run by tesseract.
 */
public class OCRFilterTest
{
    /**
     * 300 dpi divided by 72 points per inch, about 4.167 pixels per point. It sizes the drawn
     * image and is stored along with it.
     */
    private static final double SCALE = 300 / 72.0;

    /**
     * In points, so the drawn image is roughly 1250 x 625 pixels.
     */
    private static final Dimension PAGE = new Dimension( 300, 150 );

    /**
     * JUnit creates a new test instance for each test, so each test starts from a fresh profile on
     * which setUp then turns OCR on.
     */
    private final DefaultProfile profile = new DefaultProfile();

    private ISortFilter filter;

    @BeforeEach
    public void setUp()
    {
        // Clearing first keeps out entries from earlier tests, so get(0) in filter() finds the
        // factory registered below.
        DynamicExtensionManager.getInstance().get( ISortFilterFactory.class ).clear();
        DynamicExtensionManager.getInstance().get( OcrFactory.class ).clear();
        ServerPluginManager.getInstance().register( OcrFactory.class, new OcrFactory() );
        new OCRPlugin().registerExtension( ServerPluginManager.getInstance() );
        // Both documents are read as English; the failure test switches the second one to an
        // unknown language.
        LanguageManager.getInstance().setLanguage( true, new Language( Locale.ENGLISH ) );
        LanguageManager.getInstance().setLanguage( false, new Language( Locale.ENGLISH ) );
        profile.putValue( PDFCProperty.FILTERS, "OCR" );
        // page 1 of both documents shows two lines; the text is in the image only
        BufferedImage image = new BufferedImage( (int)(PAGE.width * SCALE), (int)(PAGE.height * SCALE), BufferedImage.TYPE_INT_RGB );
        Graphics2D g = image.createGraphics();
        g.setColor( Color.WHITE );
        g.fillRect( 0, 0, image.getWidth(), image.getHeight() );
        g.setRenderingHint( RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON );
        // After scaling, drawing coordinates are in points, so "HELLO" starts at x 20 with its
        // baseline at y 50. Uppercase letters have no descenders, which is why the word box is
        // expected to end near y 50.
        g.scale( SCALE, SCALE );
        g.setColor( Color.BLACK );
        g.setFont( new Font( Font.SANS_SERIF, Font.BOLD, 24 ) );
        g.drawString( "HELLO WORLD", 20, 50 );
        g.drawString( "SECOND LINE", 20, 100 );
        g.dispose();
        // Both documents get the same image as page 0, the page index that filter() passes.
        PdfcSession.getSession().getStoreMap().putPageImage( true, 0, image, SCALE );
        PdfcSession.getSession().getStoreMap().putPageImage( false, 0, image, SCALE );
    }

    private List<DrawableElement> filter( boolean first, DrawableElement... elements )
    {
        // A new filter on each call picks up any profile change the test made beforehand.
        filter = DynamicExtensionManager.getInstance().get( ISortFilterFactory.class ).get( 0 ).create( profile );
        List<DrawableElement> page = new ArrayList<>( Arrays.asList( elements ) );
        filter.analyze( 0, PAGE, page, first );
        return filter.sortOrFilterPage( 0, page, first, null );
    }

    private String highlight( boolean first )
    {
        return (first ? filter.getHighlightProvider().getFirst() : filter.getHighlightProvider().getSecond()).get( 0 ).get( 0 ).getText();
    }

    private static DrawableElement image()
    {
        return new DrawableElement( ElementType.Image, new Rectangle2D.Double( 0, 0, PAGE.width, PAGE.height ), null );
    }

    private static List<String> words( List<DrawableElement> elements )
    {
        List<String> words = new ArrayList<>();
        for( DrawableElement element : elements )
        {
            if( element.getType() == ElementType.TextWord )
            {
                words.add( element.getLabel() );
            }
        }
        return words;
    }

    @Test
    public void recognizedWordsInReadingOrderWithHighlight()
    {
        DrawableElement inner = image();
        // The image appears twice, once directly and once inside a structure element, yet each
        // word is expected only once.
        List<DrawableElement> result = filter( true, image(), new StructureElement( inner.getBounds(), Arrays.asList( inner ) ) );
        assertEquals( Arrays.asList( "HELLO", "WORLD", "SECOND", "LINE" ), words( result ) );
        // the word's area is in points, as on the page
        Rectangle2D hello = result.stream().filter( e -> "HELLO".equals( e.getLabel() ) ).findFirst().get().getBounds();
        assertEquals( 20, hello.getX(), 3 );
        assertEquals( 50, hello.getMaxY(), 3 );
        // The expected message carries the page size in points plus the numbers 2 and 4.
        assertEquals( OCRPlugin.MSG.getMsg( "pdfc.filter.OCR.hightlight", "300.0x150.0", 2, 4 ), highlight( true ) );
    }

    @Test
    public void allTextPagePassesUnchanged()
    {
        List<DrawableElement> page = Arrays.asList( new WordElement( "Only", new Rectangle2D.Double( 20, 30, 40, 20 ) ) );
        // A page with no image element is expected back equal to what went in.
        assertEquals( page, filter( true, page.toArray( new DrawableElement[0] ) ) );
    }

    @Test
    public void existingWordIsNotDoubledAndShapeUnderWordGoes()
    {
        // This word box covers the drawn "HELLO". The test expects it kept instead of a recognized
        // copy, at index 1 right after the image.
        WordElement hello = new WordElement( "HELLO", new Rectangle2D.Double( 24, 36, 60, 12 ) );
        // Lies on the drawn "WORLD" and is expected to be removed, while the shape below both
        // lines stays last.
        ShapeElement underWorld = new ShapeElement( new Rectangle2D.Double( 120, 38, 40, 10 ) );
        ShapeElement elsewhere = new ShapeElement( new Rectangle2D.Double( 200, 120, 40, 10 ) );
        List<DrawableElement> result = filter( true, image(), hello, underWorld, elsewhere );
        assertEquals( Arrays.asList( "HELLO", "WORLD", "SECOND", "LINE" ), words( result ) );
        assertEquals( hello, result.get( 1 ) );
        assertFalse( result.contains( underWorld ) );
        assertEquals( elsewhere, result.get( result.size() - 1 ) );
    }

    @Test
    public void caseInsensitiveProfileLowerCasesWords()
    {
        profile.putValue( PDFCProperty.COMPARE_TEXT_CASE_SENSITIVE, "false" );
        // With case-insensitive comparison every word comes back lower case, and the given "Grüße"
        // comes back as "gruesse". It is lowest on the page and expected last.
        List<DrawableElement> result = filter( false, image(), new WordElement( "Grüße", new Rectangle2D.Double( 20, 120, 50, 14 ) ) );
        assertEquals( Arrays.asList( "hello", "world", "second", "line", "gruesse" ), words( result ) );
    }

    @Test
    public void failingOcrLeavesPageAsItWas()
    {
        // tesseract has no language xxx and fails
        LanguageManager.getInstance().setLanguage( false, new Language( new Locale( "xxx" ) ) );
        DrawableElement image = image();
        assertEquals( Arrays.asList( image ), filter( false, image ) );
        // After the failure a highlight is still expected, with 1 and null as its numbers.
        assertEquals( OCRPlugin.MSG.getMsg( "pdfc.filter.OCR.hightlight", "300.0x150.0", 1, null ), highlight( false ) );
    }
}
