/*
 * A small stand-in for the PdfViewPager library, written from this app's calls.
 */
package es.voghdev.pdfviewpager.library.remote;

/**
 * A file download; its Listener hears about progress and the result on the main thread.
 */
public interface DownloadFile {

    interface Listener {
        /**
         * @param url             the downloaded address
         * @param destinationPath where the file was saved
         */
        void onSuccess(String url, String destinationPath);

        void onFailure(Exception e);

        /**
         * @param progress bytes received so far
         * @param total    bytes expected, or -1 when the server does not say
         */
        void onProgressUpdate(int progress, int total);
    }
}
