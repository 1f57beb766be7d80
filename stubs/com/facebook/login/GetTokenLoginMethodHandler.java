// Stand-in for the Facebook SDK's GetTokenLoginMethodHandler; the callers only pass it on.
package com.facebook.login;

public class GetTokenLoginMethodHandler {
}
