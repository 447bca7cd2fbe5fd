// Stand-in for the app's HTTP backend, which can't be had: a refused request. The server turns it
// into {"code": code, "message": message} with the given HTTP status.
package standin.backend;

final class ApiException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    final int status;
    final String code;

    private ApiException(int status, String code, String message) {
        super(message);
        this.status = status;
        this.code = code;
    }

    /** A business failure: HTTP 200 with a non-"0" code. */
    static ApiException fail(String message) {
        return new ApiException(200, "1", message);
    }

    /** A missing or unknown access token: HTTP 401, so the app refreshes the token and retries. */
    static ApiException unauthorized() {
        return new ApiException(401, "401", "登录已失效，请重新登录");
    }

    /** A malformed request to an endpoint whose answer has no envelope: HTTP 400. */
    static ApiException badRequest(String message) {
        return new ApiException(400, "400", message);
    }

    static ApiException notFound() {
        return new ApiException(404, "404", "接口不存在");
    }
}
