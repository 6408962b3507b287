// Stand-in for the Facebook SDK 3 API (a sign-in service that is not rebuilt here): a photo upload
// that posts nowhere but to the log, and answers on the main thread.
package com.facebook;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class Request {
    private final Session session;
    private final Bitmap picture;
    private final Callback callback;
    private Bundle parameters = new Bundle();

    public interface Callback {
        void onCompleted(Response response);
    }

    private Request(Session session, Bitmap picture, Callback callback) {
        this.session = session;
        this.picture = picture;
        this.callback = callback;
    }

    public static Request newUploadPhotoRequest(Session session, Bitmap image, Callback callback) {
        return new Request(session, image, callback);
    }

    public Bundle getParameters() {
        return parameters;
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onCompleted(execute());
            }
        });
    }

    private Response execute() {
        if (session == null || !session.isOpened()) {
            return new Response(null, "session is not open");
        }
        if (picture == null) {
            return new Response(null, "no picture to upload");
        }
        Log.i("Request", "uploaded a " + picture.getWidth() + "x" + picture.getHeight()
                + " photo with message: " + parameters.getString("message"));
        // Echoes a copy of the sent parameters, where the real SDK's response carries the server's
        // reply.
        return new Response(new Bundle(parameters), null);
    }
}
