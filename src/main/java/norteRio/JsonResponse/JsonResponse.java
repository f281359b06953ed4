package norteRio.JsonResponse;

/** Class that represent the answer to a failed request or to a POST. */
public class JsonResponse {
    protected boolean success;
    protected int code;
    protected String message;

    public JsonResponse(boolean success, int code, String message) {
        this.success = success;
        this.code = code;
        this.message = message;
    }
}
