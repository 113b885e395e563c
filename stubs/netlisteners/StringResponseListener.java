/* Stand-in for the HTTP library's listener of a response read as text. */
package netlisteners;

import neterror.RequestError;

public interface StringResponseListener {
    void onResponse(String response);

    void onError(RequestError error);
}
