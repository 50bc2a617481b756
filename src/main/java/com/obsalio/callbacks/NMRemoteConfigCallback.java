/*
 * Turns a coroutine continuation for a remote config fetch into two callbacks. A success delivers
 * the config map and a failure delivers the error's text. Subclasses implement both callbacks, and
 * the continuation reports Dispatchers.Main as its context.
 */
package com.obsalio.callbacks;

import com.obsalio.RemoteConfigEntry;

import kotlinx.coroutines.Dispatchers;

import results.ResultHelper;

import java.util.HashMap;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public abstract class NMRemoteConfigCallback implements Continuation<HashMap<String, RemoteConfigEntry>> {

    @Override
    public CoroutineContext getContext() {
        return Dispatchers.getMain();
    }

    @Override
    public void resumeWith(Object result) {
        Throwable error;
        if (ResultHelper.isSuccess(result)) {
            onRemoteConfigFetched((HashMap) (ResultHelper.isFailure(result) ? null : result));

        } else {
            error = ResultHelper.exceptionOrNull(result);
            // String.valueOf turns a missing exception into the text "null" instead of throwing.
            onRemoteConfigError(String.valueOf(error));
        }

    }

    public abstract void onRemoteConfigFetched(HashMap<String, RemoteConfigEntry> config);

    public abstract void onRemoteConfigError(String error);
}
