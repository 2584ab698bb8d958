/*
 * A small stand-in for the PdfViewPager library, written from this app's calls.
 */
package es.voghdev.pdfviewpager.library.util;

public class FileUtil {

    /**
     * Returns the part after the last '/', which is also the name a download is saved under.
     */
    public static String extractFileNameFromURL(String url) {
        return url.substring(url.lastIndexOf('/') + 1);
    }
}
