// Stand-in for OkHttp's HTTP/2 ErrorCode: why a stream was reset.
package app.cleaner;

/** An HTTP/2 error code. */
public class ErrorCode {
}
