// Stand-in for the Facebook SDK 3 API (a sign-in service that is not rebuilt here): the answer to
// a request, what was posted or an error.
package com.facebook;

import android.os.Bundle;

public class Response {
    private final Bundle graphObject;
    private final String error;

    Response(Bundle graphObject, String error) {
        this.graphObject = graphObject;
        this.error = error;
    }

    public Bundle getGraphObject() {
        return graphObject;
    }

    public String getError() {
        return error;
    }
}
