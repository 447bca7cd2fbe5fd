// Stand-in for the app's HTTP backend, which can't be had: the table of endpoints, matched by
// method and path. A "{name}" segment matches any one path segment.
package standin.backend;

import java.util.ArrayList;
import java.util.List;

final class Routes {

    @FunctionalInterface
    interface Endpoint {
        /**
         * Returns the "data" of a success answer (null for none), a {@link Bare} value to send
         * without the {"code","message","data"} envelope, or a {@link Store.Upload} to send as a
         * file. Throws {@link ApiException} to refuse.
         */
        Object call(Store store, Request request);
    }

    /** A JSON answer sent as is, without the usual envelope. */
    record Bare(Object value) {
    }

    record Route(String method, String[] segments, boolean needsToken, Endpoint endpoint) {
    }

    private final List<Route> routes = new ArrayList<>();

    /** An endpoint that needs a valid access token. */
    void secured(String method, String path, Endpoint endpoint) {
        routes.add(new Route(method, path.split("/"), true, endpoint));
    }

    /** An endpoint anyone may call. */
    void open(String method, String path, Endpoint endpoint) {
        routes.add(new Route(method, path.split("/"), false, endpoint));
    }

    /** Finds the route for the request and fills request.params; null when none matches. */
    Route find(Request request) {
        String[] segments = request.path.split("/");
        for (Route route : routes) {
            if (route.method.equals(request.method) && matches(route.segments, segments)) {
                for (int i = 0; i < segments.length; i++) {
                    String pattern = route.segments[i];
                    if (pattern.startsWith("{")) {
                        request.params.put(pattern.substring(1, pattern.length() - 1), segments[i]);
                    }
                }
                return route;
            }
        }
        return null;
    }

    private static boolean matches(String[] pattern, String[] segments) {
        if (pattern.length != segments.length) {
            return false;
        }
        for (int i = 0; i < pattern.length; i++) {
            if (!pattern[i].startsWith("{") && !pattern[i].equals(segments[i])) {
                return false;
            }
        }
        return true;
    }
}
