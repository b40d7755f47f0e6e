// Stand-in for Fabric (io.fabric.sdk.android; plain stand-in, nothing is sent): a kit that Fabric.with starts.
package io.fabric.sdk.android;

/**
 * No abstract members here, while Fabric's Kit makes subclasses supply an identifier, a version
 * and their work.
 */
public abstract class Kit {
}
