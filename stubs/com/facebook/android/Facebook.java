// Stand-in for the Facebook SDK 3 API (a sign-in service that is not rebuilt here): the old
// client type, which the project only declares.
package com.facebook.android;

public class Facebook {
}
