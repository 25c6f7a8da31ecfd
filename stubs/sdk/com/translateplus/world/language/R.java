// Stand-in: only what the sdk sources use.
package com.translateplus.world.language;

public final class R {
    public static final class xml { public static final int rapid_response_client_defaults = 1; }
    public static final class string { public static final int license_content_error = 2; }
}
