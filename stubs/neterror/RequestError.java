/* Stand-in for the HTTP library's request error: why a request failed. */
package neterror;

public class RequestError extends Exception {
    public RequestError(Throwable cause) {
        super(cause);
    }
}
