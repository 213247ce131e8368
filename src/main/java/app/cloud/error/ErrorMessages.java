package app.cloud.error;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * The text of a failed HTTP reply for the exception the cloud DAOs throw: status code, reason and the
 * error body the server sent.
 */
public final class ErrorMessages {
    private ErrorMessages() {
    }

    public static String fromResponse(Response<?> response) {
        String text = "HTTP " + response.code() + " " + response.message();
        ResponseBody error = response.errorBody();
        if (error != null) {
            try {
                text += ": " + error.string();
            } catch (IOException e) {
                text += ": (error body unreadable: " + e.getMessage() + ")";
            }
        }
        return text;
    }

    public static String errorMessage(retrofit2.Response<?> response) {
        return fromResponse(response);
    }
}
