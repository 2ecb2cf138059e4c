/*
 * Wraps an open HttpURLConnection so a caller can turn a failed response into an error text and
 * then release the connection. readBody returns null for any 2xx status, and otherwise a message
 * holding the URL, the status code and the error body. close disconnects the wrapped connection,
 * so it comes after readBody.
 */
package app.network2;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

public final class HttpResponse implements Closeable {
    public final HttpURLConnection connection;

    public HttpResponse(HttpURLConnection connection) {
        this.connection = connection;
    }

    public final String readBody() {
        HttpURLConnection connection = this.connection;
        boolean isSuccessful;
        try {
            // Integer division keeps only the hundreds digit: 204 / 100 = 2 counts as success,
            // while 404 gives 4. A status read that throws counts as failure.
            isSuccessful = connection.getResponseCode() / 100 == 2;
        } catch (IOException unused) {
            isSuccessful = false;
        }
        if (isSuccessful) {
            return null;
        }
        // If reading the status threw above, the second getResponseCode call here usually fails
        // the same way; that IOException is logged as a warning and its message becomes the
        // result.
        try {
            StringBuilder sb = new StringBuilder("Unable to fetch ");
            sb.append(connection.getURL());
            sb.append(". Failed with ");
            sb.append(connection.getResponseCode());
            sb.append("\n");
            InputStream errorStream = connection.getErrorStream();
            // With no error body the message ends right after the status code and its newline.
            if (errorStream == null) {
                return sb.toString();
            }
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(errorStream));
            try {
                StringBuilder sb2 = new StringBuilder();
                // Each error-body line is appended with its own newline, so a final line without
                // one gains one; the reader is closed on both paths and close errors are ignored.
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    }
                    sb2.append(readLine);
                    sb2.append('\n');
                }
                try {
                    bufferedReader.close();
                } catch (Exception unused2) {
                }
                sb.append(sb2.toString());
                return sb.toString();
            } catch (Throwable th) {
                try {
                    bufferedReader.close();
                } catch (Exception unused3) {
                }
                throw th;
            }
        } catch (IOException e) {
            com.airbnb.lottie.utils.Logger.warning("get error failed ", e);
            return e.getMessage();
        }
    }

    @Override // java.io.Closeable
    public final void close() {
        this.connection.disconnect();
    }
}
