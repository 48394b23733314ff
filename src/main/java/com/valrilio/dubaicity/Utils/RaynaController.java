package com.valrilio.dubaicity.Utils;

public class RaynaController {
    /** When set, screens install DefaultExceptionHandler, which restarts the app after a crash. */
    public static boolean isHandleException = true;
}
