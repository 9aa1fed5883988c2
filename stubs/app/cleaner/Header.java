// Stand-in for OkHttp's HTTP/2 Header: one header of a stream.
package app.cleaner;

/** An HTTP/2 header. */
public class Header {
}
