// Stand-in for the HTTP client's response (no HTTP client is on the class path and no code here sends
// requests): the answer a request's callback is handed.
package app.cleaner;

/** An HTTP answer. */
public interface Response {
}
