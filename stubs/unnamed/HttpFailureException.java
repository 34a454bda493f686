// Stands for retrofit2.HttpException: a response that was not successful.
package unnamed;

public class HttpFailureException extends RuntimeException {
    public final ApiResponse response;

    public HttpFailureException(ApiResponse response) {
        super("HTTP " + response.raw.code() + " " + response.raw.message());
        this.response = response;
    }
}
