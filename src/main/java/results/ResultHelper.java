package results;

import kotlin.Result;

/**
 * Reads a kotlin.Result as Java sees it in Continuation.resumeWith(Object): the value itself, or
 * a Result.Failure holding the exception. (Result's own isSuccess/isFailure/exceptionOrNull
 * compile to names Java cannot call.)
 */
public final class ResultHelper {

    private ResultHelper() {
    }

    public static boolean isSuccess(Object result) {
        return !(result instanceof Result.Failure);
    }

    public static boolean isFailure(Object result) {
        return result instanceof Result.Failure;
    }

    public static Throwable exceptionOrNull(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
