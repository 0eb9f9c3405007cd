// Stand-in for Firebase Auth's shrunk API client (the sign-in service): keeps the accounts on this
// device, email to password, and completes each request's task on the main looper.
package com.google.android.gms.internal.firebase_auth_api;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashMap;
import java.util.Map;

import s6.f4_2;

public class zzuw {
    private final Map<String, String> accounts = new HashMap<>();

    public Task a(f4_2 request) {
        TaskCompletionSource<Object> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                Object result = request.run(accounts);
                if (request.callback != null) {
                    request.callback.onSignedIn((String) result);
                }
                source.setResult(result);
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }
}
