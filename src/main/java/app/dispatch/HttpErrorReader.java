/*
 * Builds a readable message for a failed HttpURLConnection. fetchErrorMessage returns null for any
 * 2xx status; otherwise it returns the URL, the status code and the whole error-stream body. close
 * disconnects the wrapped connection, so the object can be used in try-with-resources.
 */
package app.dispatch;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

import com.airbnb.lottie.utils.Logger;

public final class HttpErrorReader implements Closeable {
    public final HttpURLConnection connection;

    public HttpErrorReader(HttpURLConnection httpURLConnection) {
        this.connection = httpURLConnection;
    }

    /**
     * Reads the error stream line by line and adds a newline after each line, because readLine
     * strips it. The reader is closed in finally, and any failure while closing is swallowed.
     */
    public static String readErrorStream(HttpURLConnection httpURLConnection) throws IOException {
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(httpURLConnection.getErrorStream()));
        StringBuilder sb = new StringBuilder();
        try {
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine != null) {
                    sb.append(readLine);
                    sb.append('\n');
                } else {
                    return sb.toString();
                }
            }
        } finally {
            try {
                bufferedReader.close();
            } catch (Exception e) {
            }
        }
    }

    @Override
    public final void close() {
        this.connection.disconnect();
    }

    public final String fetchErrorMessage() {
        HttpURLConnection httpURLConnection = this.connection;
        boolean successful = false;
        try {
            // Integer division by 100 keeps only the status class, so 200 through 299 all count as
            // success. An IOException here falls through and the response is handled as a failure.
            if (httpURLConnection.getResponseCode() / 100 == 2) {
                successful = true;
            }
        } catch (IOException ignored) {
        } catch (NullPointerException e) {
            Logger.error("get error failed ", e);
            return e.getMessage();
        }
        if (successful) {
            return null;
        }
        try {
            return "Unable to fetch " + httpURLConnection.getURL() + ". Failed with " + httpURLConnection.getResponseCode() + "\n" + readErrorStream(httpURLConnection);
        } catch (IOException | NullPointerException e) {
            Logger.error("get error failed ", e);
            return e.getMessage();
        }
    }
}
