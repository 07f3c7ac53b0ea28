package unnamed;

/**
 * Stand-in for the billing helper's result: a response code (0 is success) and a message.
 */
public class ApiError {
    private final int code;
    private final String message;

    public ApiError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public boolean isSuccess() {
        return code == 0;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "ApiError: " + message + " (response: " + code + ")";
    }
}
