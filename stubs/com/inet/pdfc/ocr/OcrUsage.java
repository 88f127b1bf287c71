// Stand-in for the host program.
package com.inet.pdfc.ocr;

import com.inet.pdfc.model.Page;
import com.inet.pdfc.util.OCRGraphicsFilter;

import java.awt.Font;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

/** The OCR engine: runs the tesseract program on the page image. */
public class OcrUsage
{
    private static final int DPI = 300;

    private Language language;

    /** @param language the language of the next pages */
    public void setLanguage( Language language )
    {
        this.language = language;
    }

    /** @return the recognized words, their areas in points */
    public List<OcrWord> getWords( Page page, OCRGraphicsFilter filter, boolean first ) throws IOException
    {
        BufferedImage image = page.getImage( Math.round( page.getWidth() * DPI / 72 ), Math.round( page.getHeight() * DPI / 72 ), null, true, true );
        if( image == null )
        {
            throw new IOException( "No image of page " + (page.getPageIndex() + 1) );
        }
        File png = File.createTempFile( "ocr", ".png" );
        try
        {
            ImageIO.write( image, "png", png );
            List<String> command = new ArrayList<>( Arrays.asList( "tesseract", png.getPath(), "stdout", "--dpi", String.valueOf( DPI ) ) );
            if( language != null )
            {
                command.addAll( Arrays.asList( "-l", language.getISO3Language() ) );
            }
            command.add( "tsv" );
            Process process = new ProcessBuilder( command ).redirectError( ProcessBuilder.Redirect.INHERIT ).start();
            List<OcrWord> words = new ArrayList<>();
            double scaleX = page.getWidth() / image.getWidth();
            double scaleY = page.getHeight() / image.getHeight();
            try( BufferedReader reader = new BufferedReader( new InputStreamReader( process.getInputStream(), StandardCharsets.UTF_8 ) ) )
            {
                String line;
                while( (line = reader.readLine()) != null )
                {
                    // level page block paragraph line word left top width height confidence text; level 5 is a word
                    String[] columns = line.split( "\t" );
                    if( columns.length == 12 && columns[0].equals( "5" ) )
                    {
                        Rectangle area = new Rectangle( (int)Math.round( Integer.parseInt( columns[6] ) * scaleX ), (int)Math.round( Integer.parseInt( columns[7] ) * scaleY ),
                                                        (int)Math.round( Integer.parseInt( columns[8] ) * scaleX ), (int)Math.round( Integer.parseInt( columns[9] ) * scaleY ) );
                        words.add( new OcrWord( columns[11], area, new Font( Font.SANS_SERIF, Font.PLAIN, area.height ) ) );
                    }
                }
            }
            if( process.waitFor() != 0 )
            {
                throw new IOException( "tesseract failed with exit code " + process.exitValue() );
            }
            return words;
        }
        catch( InterruptedException e )
        {
            Thread.currentThread().interrupt();
            throw new IOException( e );
        }
        finally
        {
            png.delete();
        }
    }
}
