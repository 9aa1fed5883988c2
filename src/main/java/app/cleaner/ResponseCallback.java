/*
 * Result hooks for a request: one for an IOException failure, one for a response.
 */
package app.cleaner;

import java.io.IOException;

public interface ResponseCallback {
    void onFailure(Request request, IOException iOException);

    void onSuccess(Request request, Response response) throws IOException;
}
