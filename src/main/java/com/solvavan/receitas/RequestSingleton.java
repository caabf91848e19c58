/*
 * Keeps a single Volley RequestQueue for the whole process. getInstance builds the holder on its
 * first call, and addToRequestQueue passes each request to that one shared queue.
 */
package com.solvavan.receitas;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class RequestSingleton {
    private static RequestSingleton mInstance;
    private RequestQueue mRequestQueue;

    private RequestSingleton(Context context) {
        // Building the queue from the application context stops it from holding on to whichever
        // Activity or other Context made the first call.
        mRequestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    /**
     * The method is synchronized so two first calls that race cannot each build a queue. On later
     * calls the context argument is ignored.
     */
    public static synchronized RequestSingleton getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new RequestSingleton(context);
        }
        return mInstance;
    }

    public <T> void addToRequestQueue(Request<T> req) {
        mRequestQueue.add(req);
    }
}
