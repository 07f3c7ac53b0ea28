package unnamed;

public class ApiException extends Exception {
    ApiError error;

    /**
     * Create API exception
     *
     * @param error ApiError with error details
     */
    public ApiException(ApiError error) {
        // No underlying cause.
        this(error, null);
    }


    /**
     * Create API exception
     *
     * @param errorCode    error code
     * @param errorMessage error message
     */
    public ApiException(int errorCode, String errorMessage) {
        this(new ApiError(errorCode, errorMessage));
    }

    /**
     * Create API exception
     *
     * @param error    ApiError with error details
     * @param previous exception
     */
    public ApiException(ApiError error, Exception previous) {
        // The exception message comes from the ApiError, so error must not be null or this throws
        // NullPointerException.
        super(error.getMessage(), previous);
        // Kept so callers can read the error code and message through getApiError().
        this.error = error;
    }

    /**
     * Create API exception
     *
     * @param errorCode    error code
     * @param errorMessage error message
     * @param previous     Exception
     */
    public ApiException(int errorCode, String errorMessage, Exception previous) {
        this(new ApiError(errorCode, errorMessage), previous);
    }

    /**
     * Get api error info
     *
     * @return ApiError
     */
    public ApiError getApiError() {
        return error;
    }
}
