/*
 * Gives static access to one SharedState built at class load.
 */
package app.support;

import common.SharedState;

public abstract class SharedHelpers
{
    public static final SharedState sharedInstance;
    
    static {
        // Runs once, so all callers share this instance.
        sharedInstance = new SharedState();
    }
}
